// Stand-in for the app's web service, an ASMX service: GetLanguageListJson, GetCategoryListJson and
// GetShayriListJson?Language_Id=..&Category_Id=.. answered from stubs/shayri.tsv, paths matched without
// regard to case, each answer a JSON array wrapped in <string>. Run from the project's root:
// java stubs/ShayriService.java PORT
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class ShayriService {

    public static void main(String[] args) throws Exception {
        // Rows: Language <tab> id <tab> name, Category <tab> id <tab> name,
        // Shayri <tab> id <tab> language id <tab> category id <tab> text
        List<String> rows = Files.readAllLines(Paths.get("stubs/shayri.tsv"), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().toLowerCase();
            String kind = path.endsWith("/getlanguagelistjson") ? "Language"
                    : path.endsWith("/getcategorylistjson") ? "Category"
                    : path.endsWith("/getshayrilistjson") ? "Shayri" : null;
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0].toLowerCase(), keyValue.length > 1 ? keyValue[1] : "");
            }
            StringJoiner json = new StringJoiner(",", "[", "]");
            for (String row : rows) {
                String[] field = row.split("\t");
                if (!field[0].equals(kind) || kind.equals("Shayri")
                        && !(field[2].equals(query.get("language_id")) && field[3].equals(query.get("category_id")))) {
                    continue;
                }
                String text = field[field.length - 1].replace("\\", "\\\\").replace("\"", "\\\"");
                json.add("{\"" + kind + "_Id\":\"" + field[1] + "\",\"" + kind + "\":\"" + text + "\"}");
            }
            byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">"
                    + json + "</string>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(kind == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
