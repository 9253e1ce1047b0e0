/*
 * API stand-in paths of the media screens: a company's albums of one type ("186"), an album's
 * images and videos ("189"), and the YouTube Data API search of a channel's videos, newest first,
 * paged by maxResults and pageToken.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class MediaApi {

    static void register(ApiServer server) {
        server.route("ImageAlbum/GetGalleryList", (request, store) -> {
            JsonArray data = new JsonArray();
            for (JsonObject album : store.where("mediaalbums", "type", Store.text(request, "Type"))) {
                if (Store.text(album, "companyid").equals(Store.text(request, "CompanyId"))) {
                    data.add(album);
                }
            }
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        server.route("ImageAlbum/GetAlbumDetails", (request, store) -> {
            JsonObject album = store.first("mediaalbums", "albumid", Store.text(request, "albumId"));
            if (album == null || !Store.text(album, "companyid").equals(Store.text(request, "CompanyId"))) {
                return Store.status(false, "No such album");
            }
            JsonArray data = new JsonArray();
            store.where("mediaitems", "albumid", Store.text(album, "albumid")).forEach(data::add);
            JsonObject reply = Store.status(true, "");
            reply.add("data", data);
            return reply;
        });

        // A page token is the offset of its page's first video; a token not served here is refused.
        server.route("youtube/v3/search", (request, store) -> {
            // Only channelId, order, maxResults and pageToken are read here; YouTube's search also
            // requires part, and without type=video it can return channels and playlists as well.
            JsonElement channel = store.object("youtubechannels").get(Store.text(request, "channelId"));
            List<JsonObject> videos = new ArrayList<>();
            if (channel != null) {
                channel.getAsJsonArray().forEach(video -> videos.add(video.getAsJsonObject()));
            }
            // Only order "date" sorts; YouTube's default relevance and its other orders keep the
            // stored order here.
            if (Store.text(request, "order").equals("date")) {
                videos.sort((a, b) -> Store.text(b, "publishedAt").compareTo(Store.text(a, "publishedAt")));
            }
            // YouTube rejects maxResults above 50, but this stub accepts any integer.
            int max = Store.text(request, "maxResults").isEmpty() ? 5 : Integer.parseInt(Store.text(request, "maxResults"));
            int offset = 0;
            String token = Store.text(request, "pageToken");
            if (!token.isEmpty()) {
                String decoded = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
                if (!decoded.startsWith("offset:")) {
                    throw new IllegalArgumentException("invalid pageToken " + token);
                }
                offset = Integer.parseInt(decoded.substring(7));
            }
            JsonArray items = new JsonArray();
            for (JsonObject video : Store.slice(videos, offset, max)) {
                JsonObject id = new JsonObject();
                id.addProperty("kind", "youtube#video");
                id.addProperty("videoId", Store.text(video, "videoId"));
                JsonObject high = new JsonObject();
                high.addProperty("url", "https://i.ytimg.com/vi/" + Store.text(video, "videoId") + "/hqdefault.jpg");
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("high", high);
                JsonObject snippet = new JsonObject();
                snippet.addProperty("publishedAt", Store.text(video, "publishedAt"));
                snippet.addProperty("channelId", Store.text(request, "channelId"));
                snippet.addProperty("title", Store.text(video, "title"));
                snippet.add("thumbnails", thumbnails);
                // Each item carries only the high thumbnail and three snippet fields, fewer than
                // YouTube returns.
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#searchResult");
                item.add("id", id);
                item.add("snippet", snippet);
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("kind", "youtube#searchListResponse");
            if (offset + max < videos.size()) {
                reply.addProperty("nextPageToken", pageToken(offset + max));
            }
            if (offset > 0) {
                reply.addProperty("prevPageToken", pageToken(Math.max(0, offset - max)));
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("totalResults", videos.size());
            pageInfo.addProperty("resultsPerPage", max);
            reply.add("pageInfo", pageInfo);
            reply.add("items", items);
            return reply;
        });
    }

    private static String pageToken(int offset) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("offset:" + offset).getBytes(StandardCharsets.UTF_8));
    }
}
