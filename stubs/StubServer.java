/*
 * Stand-in for the app's API server, which can't be had here. It answers each path of
 * api.ApiService on this machine from a data file (stubs/api.json): the app info, the categories,
 * and the image list of each type for each id. An id or type that the data does not hold gets an
 * error answer with message code "0". The HTTP side is okhttp's MockWebServer.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer extends Dispatcher {

    public final JsonObject data;

    public StubServer(String dataFile) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Starts a server on loopback that answers from stubs/api.json, and points the app's API base
     * URL (the system property sqtv.api.url) at it.
     */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new StubServer("stubs/api.json"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("sqtv.api.url", server.url("/api/").toString());
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // "/api/featured", "/api/categories" or "/api/<type>/<id>"
        String[] path = request.getPath().split("/");
        if (path.length == 3 && path[2].equals("featured")) {
            return answer(data.get("featured"));
        } else if (path.length == 3 && path[2].equals("categories")) {
            return answer(list(data.get("categories")));
        } else if (path.length == 4) {
            JsonObject type = data.getAsJsonObject("images").getAsJsonObject(path[2]);
            return answer(list(type == null ? null : type.get(path[3])));
        }
        return new MockResponse().setResponseCode(404);
    }

    /**
     * The list answer of the API: its data, or an error with message code "0" where there is none.
     */
    static JsonObject list(JsonElement data) {
        JsonObject list = new JsonObject();
        list.addProperty("error", data == null);
        list.addProperty("message", data == null ? "0" : "");
        list.add("data", data);
        return list;
    }

    static MockResponse answer(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
