/*
 * Stand-in for the Twitter REST API v1.1 (a server this build cannot reach), for the tests and the
 * start command. It runs in-process on 127.0.0.1: it issues an app-only bearer token for the
 * consumer key and secret it is given (and refuses others), serves statuses/user_timeline.json for
 * the accounts in timelines.tsv beside this folder (entities found in the text, newest first,
 * count, since_id and max_id honoured; an unknown account gets a 404 with Twitter's error body),
 * serves avatar images, and once its request budget is spent answers 420 with Retry-After, or 429
 * with the X-Rate-Limit headers when set to.
 */
package twitterapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import twitter4j.internal.org.json.JSONArray;
import twitter4j.internal.org.json.JSONException;
import twitter4j.internal.org.json.JSONObject;

public final class TwitterApiServer {
    private static final Pattern ENTITY = Pattern.compile("@(\\w+)|#(\\w+)|(https?://\\S+)");

    private final String consumerKey;
    private final String consumerSecret;
    private final String token = UUID.randomUUID().toString().replace("-", "");
    private final List<String[]> tweets = new ArrayList<>();
    private final Map<String, Integer> userIds = new HashMap<>();
    private int requestBudget;
    private final int retryAfterSeconds;
    private int limitStatus = 420;
    private HttpServer server;

    public TwitterApiServer(String consumerKey, String consumerSecret, int requestBudget, int retryAfterSeconds) throws IOException {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.requestBudget = requestBudget;
        this.retryAfterSeconds = retryAfterSeconds;
        for (String line : Files.readAllLines(Paths.get("stubs/twitter-api/timelines.tsv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isEmpty()) {
                String[] fields = line.split("\t");
                tweets.add(fields);
                userIds.putIfAbsent(fields[0], 100 + userIds.size());
            }
        }
    }

    /** Starts on a free port of 127.0.0.1 and points twitter4j's own settings at it. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/oauth2/token", this::token);
        server.createContext("/1.1/statuses/user_timeline.json", this::timeline);
        server.createContext("/avatars/", this::avatar);
        server.start();
        System.setProperty("twitter4j.restBaseURL", baseUrl() + "/1.1/");
        System.setProperty("twitter4j.oauth2.tokenURL", baseUrl() + "/oauth2/token");
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void setRequestBudget(int requests) {
        requestBudget = requests;
    }

    /** The status that answers a spent budget: 420 (the default) or 429. */
    public synchronized void setLimitStatus(int status) {
        limitStatus = status;
    }

    private void token(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String expected = consumerKey + ":" + consumerSecret;
        String given = "";
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            given = pair.length == 2 ? URLDecoder.decode(pair[0], "UTF-8") + ":" + URLDecoder.decode(pair[1], "UTF-8") : "";
        }
        if (!given.equals(expected)) {
            send(exchange, 403, error(99, "Unable to verify your credentials"), null);
            return;
        }
        send(exchange, 200, "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}", null);
    }

    private void timeline(HttpExchange exchange) throws IOException {
        if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error(89, "Invalid or expired token."), null);
            return;
        }
        synchronized (this) {
            if (requestBudget <= 0) {
                if (limitStatus == 429) {
                    exchange.getResponseHeaders().set("X-Rate-Limit-Limit", "100");
                    exchange.getResponseHeaders().set("X-Rate-Limit-Remaining", "0");
                    // X-Rate-Limit-Limit is fixed at 100 in this stub, and the X-Rate-Limit
                    // headers appear only on a 429. Twitter reports each endpoint's own window
                    // limit and sends these headers on ordinary responses too.
                    exchange.getResponseHeaders().set("X-Rate-Limit-Reset", String.valueOf((System.currentTimeMillis() + retryAfterSeconds * 1000L + 999) / 1000));
                }
                send(exchange, limitStatus, error(88, "Rate limit exceeded"), limitStatus == 420 ? String.valueOf(retryAfterSeconds) : null);
                return;
            }
            requestBudget--;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String account = query.getOrDefault("screen_name", "").toLowerCase(Locale.ROOT);
        if (!userIds.containsKey(account)) {
            send(exchange, 404, error(34, "Sorry, that page does not exist."), null);
            return;
        }
        // Count has no upper bound in this stub, while Twitter caps user_timeline at 200 tweets
        // per call.
        int count = Integer.parseInt(query.getOrDefault("count", "20"));
        long sinceId = Long.parseLong(query.getOrDefault("since_id", "0"));
        long maxId = Long.parseLong(query.getOrDefault("max_id", String.valueOf(Long.MAX_VALUE)));
        List<String[]> found = new ArrayList<>();
        for (String[] tweet : tweets) {
            long id = Long.parseLong(tweet[2]);
            if (tweet[0].equals(account) && id > sinceId && id <= maxId) {
                found.add(tweet);
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(b[2]), Long.parseLong(a[2])));
        JSONArray statuses = new JSONArray();
        try {
            for (String[] tweet : found.subList(0, Math.min(count, found.size()))) {
                statuses.put(status(tweet));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, statuses.toString(), null);
    }

    private JSONObject status(String[] tweet) throws JSONException {
        String text = tweet[4];
        JSONObject status = new JSONObject()
                .put("id", Long.parseLong(tweet[2]))
                .put("id_str", tweet[2])
                .put("created_at", tweet[3])
                .put("text", text)
                .put("source", "web")
                .put("truncated", false)
                .put("user", user(tweet[0], tweet[1]))
                .put("entities", entities(text));
        if (tweet.length > 5) {
            for (String[] original : tweets) {
                if (original[2].equals(tweet[5])) {
                    status.put("retweeted_status", status(original));
                }
            }
        }
        return status;
    }

    private JSONObject user(String account, String name) throws JSONException {
        return new JSONObject()
                .put("id", userIds.get(account))
                .put("screen_name", account)
                .put("name", name)
                .put("profile_image_url", baseUrl() + "/avatars/" + account + ".png")
                .put("created_at", "Mon Nov 02 10:00:00 +0000 2026");
    }

    /** Mentions, hashtags and links as Twitter reports them: each with its [start, end) indices. */
    private JSONObject entities(String text) throws JSONException {
        JSONArray mentions = new JSONArray();
        JSONArray hashtags = new JSONArray();
        JSONArray urls = new JSONArray();
        Matcher matcher = ENTITY.matcher(text);
        while (matcher.find()) {
            // Indices here are Java char offsets, so text with characters outside the Basic
            // Multilingual Plane, such as emoji, shifts them. Twitter counts Unicode code points
            // instead.
            JSONArray indices = new JSONArray().put(matcher.start()).put(matcher.end());
            if (matcher.group(1) != null) {
                String account = matcher.group(1).toLowerCase(Locale.ROOT);
                // A mention's name here is its screen name, and an account missing from
                // timelines.tsv gets id 0. Twitter gives the user's display name and real id.
                mentions.put(new JSONObject().put("screen_name", matcher.group(1)).put("name", matcher.group(1))
                        .put("id", userIds.getOrDefault(account, 0)).put("indices", indices));
            } else if (matcher.group(2) != null) {
                hashtags.put(new JSONObject().put("text", matcher.group(2)).put("indices", indices));
            } else {
                String url = matcher.group(3);
                // Links are reported as written here: url and expanded_url are the same, and
                // display_url only drops the scheme. Twitter wraps links in t.co, puts the
                // original in expanded_url and shortens long display_url values.
                urls.put(new JSONObject().put("url", url).put("expanded_url", url)
                        .put("display_url", url.replaceFirst("https?://", "")).put("indices", indices));
            }
        }
        return new JSONObject().put("user_mentions", mentions).put("hashtags", hashtags).put("urls", urls);
    }

    /** A square PNG in a colour of the account's own. */
    private void avatar(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String account = path.substring("/avatars/".length()).replace(".png", "");
        if (!userIds.containsKey(account)) {
            send(exchange, 404, error(34, "Sorry, that page does not exist."), null);
            return;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(userIds.get(account) * 0.37f, 0.6f, 0.8f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
        exchange.close();
    }

    private static String error(int code, String message) {
        return "{\"errors\":[{\"message\":\"" + message + "\",\"code\":" + code + "}]}";
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, String body, String retryAfter) throws IOException {
        try (InputStream request = exchange.getRequestBody()) {
            request.readAllBytes();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (retryAfter != null) {
            exchange.getResponseHeaders().set("Retry-After", retryAfter);
        }
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
