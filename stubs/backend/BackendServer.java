// Stands in for the app's backend: a local HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1.
// GET /<ApiName> serves <dir>/<ApiName>.json (or <dir>/<ApiName>/<param>=<value>.json when one
// matches a sent parameter), with lists sliced by "page". POST stores what was sent and answers
// from it, starting from <dir>/<ApiName>.json as the answer's template when there is one. A GET
// with a "query" parameter keeps only the list rows with a value that contains the query.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class BackendServer {
    static final int PAGE_SIZE = 20;
    private static final Set<String> META = Set.of("os", "version", "page", "isLoadingMore");

    private final File dir;
    private final HttpServer server;
    /** Everything posted, per ApiName, in arrival order. */
    private final Map<String, List<Map<String, String>>> posted = new HashMap<>();

    private BackendServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(File dir, int port) throws IOException {
        BackendServer backend = new BackendServer(dir, port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/sample");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        BackendServer backend = start(dir, port);
        System.out.println("backend: serving " + dir + " on 127.0.0.1:" + backend.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The parameter sets posted to an ApiName so far. */
    public synchronized List<Map<String, String>> getPosted(String apiName) {
        return new ArrayList<>(posted.getOrDefault(apiName, List.of()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> params = new TreeMap<>(form(exchange.getRequestURI().getRawQuery()));
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            if (post) {
                try (InputStream in = exchange.getRequestBody()) {
                    params.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            Object answer = null;
            if (!path.isEmpty() && !path.contains("..")) {
                synchronized (this) {
                    answer = post ? post(path, params) : get(path, params);
                }
            }
            int status = 200;
            if (answer == null) {
                status = 404;
                answer = new JSONObject(Map.of("error", "no data for /" + path));
            }
            byte[] body = JSONValue.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private Object get(String path, Map<String, String> params) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("GetQuizResult")) {
            return quizResult(params.get("quizId"), params.get("userHash"));
        }
        Object doc = read(path, params);
        if (params.get("query") != null) {
            doc = matching(doc, params.get("query").toLowerCase(Locale.ROOT));
        }
        if (doc instanceof JSONObject) {
            JSONObject object = (JSONObject) doc;
            boolean formFilled = posted.keySet().stream().anyMatch(n -> n.endsWith("FormSubmit"));
            if (name.equals("GetWhoIsThisGameCheck") && formFilled && posted.getOrDefault("PostWhoIsThisGameAnswer", List.of())
                    .stream().anyMatch(a -> "true".equals(a.get("correct")))) {
                // a right answer with the winner's form sent: the member takes part in the draw
                object.put("state", "attended");
            } else if (name.equals("GetWhoIsThisGameFormCheck")) {
                object.put("success", formFilled);
            } else if (name.equals("GetQuiz") && object.get("questions") instanceof JSONArray) {
                // the answer key stays on the server
                ((JSONArray) object.get("questions")).forEach(q -> ((Map<?, ?>) q).remove("correctAnswerId"));
            } else if (name.equals("GetCompetitionLuckyWheel")) {
                object.put("isLuckyWheelAvailable", spinAllowed(object, "standart"));
                object.put("isAdsAvailable", spinAllowed(object, "rewarded_ad"));
            } else if (name.equals("GetStreakGameTicketCheck")) {
                object.putIfAbsent("streak", params.get("streak"));
                object.put("total_ticket", number(object, "total_ticket") + posted.getOrDefault("PostStreakGameTicketConvert", List.of()).size());
            }
        } else if (doc instanceof JSONArray && name.equals("GetContentComments")) {
            JSONArray rows = (JSONArray) doc;
            for (Map<String, String> comment : posted.getOrDefault("PostComment", List.of())) {
                if (comment.get("cid") != null && comment.get("cid").equals(params.get("cid"))) {
                    rows.add(0, new JSONObject(comment));
                }
            }
            for (Object row : rows) {
                if (row instanceof JSONObject) {
                    countVotes((JSONObject) row);
                }
            }
        }
        return page(doc, params.get("page"));
    }

    private Object post(String path, Map<String, String> params) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> sent = new TreeMap<>(params);
        Object template = read(path, Map.of());
        JSONObject answer = template instanceof JSONObject ? (JSONObject) template : new JSONObject();
        switch (name) {
            case "PostCommentLike":
                JSONObject row = findComment(params.get("commentId"));
                boolean valid = row != null && params.get("hash") != null && params.get("st") != null;
                if (valid) {
                    record(name, sent);
                    countVotes(row);
                    answer.put("likeCount", row.get("like"));
                    answer.put("dislikeCount", row.get("dislike"));
                }
                answer.put("result", valid ? "success" : "error");
                return answer;
            case "PostComment":
                sent.keySet().removeAll(META);
                sent.put("id", "c" + (posted.getOrDefault(name, List.of()).size() + 1));
                sent.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                sent.put("like", "0");
                sent.put("dislike", "0");
                break;
            case "PostUserAnswer":
                JSONObject question = quizQuestion(params.get("quizId"), params.get("questionId"));
                if (question != null && question.get("correctAnswerId") != null) {
                    boolean correct = String.valueOf(question.get("correctAnswerId")).equals(params.get("answerId"));
                    sent.put("correct", String.valueOf(correct));
                    sent.put("points", correct ? String.valueOf(question.getOrDefault("points", 1)) : "0");
                    answer.put("correct", correct);
                }
                break;
            case "PostWhoIsThisGameAnswer":
                Object game = read("GetWhoIsThisGameCheck", Map.of());
                Object competition = game instanceof JSONObject ? ((JSONObject) game).get("competition") : null;
                Object key = competition instanceof JSONObject ? ((JSONObject) competition).get("correctAnswerId") : null;
                answer.put("correct", key != null && String.valueOf(key).equals(params.get("answer")));
                sent.put("correct", String.valueOf(answer.get("correct")));
                break;
            case "PostLuckyWheelPrize":
                Object wheel = read("GetCompetitionLuckyWheel", Map.of());
                Object items = wheel instanceof JSONObject ? ((JSONObject) wheel).get("items") : null;
                boolean prize = items instanceof JSONArray && ((JSONArray) items).stream()
                        .anyMatch(i -> String.valueOf(((Map<?, ?>) i).get("value")).equals(params.get("point")));
                if (!prize || !spinAllowed((JSONObject) wheel, params.get("type"))) {
                    return refused(answer);
                }
                break;
            case "PostStreakGameTicketConvert":
                Object streak = read("GetStreakGameTicketCheck", Map.of());
                if (number(params, "streak") < number(streak, "threshold")) {
                    return refused(answer);
                }
                if (posted.keySet().stream().noneMatch(n -> n.endsWith("FormSubmit"))) {
                    answer.put("success", false);
                    answer.put("message", answer.get("formMessage"));
                    return answer;
                }
                break;
            case "PostFirstElevenCreateImage":
                String[] players = String.valueOf(params.get("player_ids")).split("-");
                if (!hasRow("GetFirstElevenFormationBuilderFormations", params.get("formation_id"))
                        || !hasRow("GetFirstElevenFormationBuilderFields", params.get("field_id"))
                        || Set.of(players).size() != 11 || players.length != 11) {
                    return refused(answer);
                }
                String lineUpId = String.valueOf(posted.getOrDefault(name, List.of()).size() + 1);
                answer.put("image_url", answer.get("imageBaseUrl") + lineUpId + ".png");
                answer.put("share_url", answer.get("shareBaseUrl") + lineUpId);
                break;
            case "PostBetMatchSurveyVote":
                JSONObject survey = matchSurvey(params.get("id"), params.get("surveyId"));
                if (survey == null || options(survey).stream().noneMatch(o -> String.valueOf(o.get("vote")).equals(params.get("vote")))) {
                    answer.put("success", false);
                    return answer;
                }
                record(name, sent);
                answer.put("options", surveyResult(survey, params.get("surveyId")));
                return answer;
            default:
                break;
        }
        record(name, sent);
        if (!answer.containsKey("success") && !answer.containsKey("result")) {
            answer.put("success", true);
        }
        return answer;
    }

    /** The template's errorMessage as the message of an unsuccessful answer. */
    private static JSONObject refused(JSONObject answer) {
        answer.put("success", false);
        answer.put("message", answer.get("errorMessage"));
        return answer;
    }

    /** A wheel spin of the type is allowed once, if the stored wheel allows that type. */
    private boolean spinAllowed(JSONObject wheel, String type) {
        String key = "rewarded_ad".equals(type) ? "isAdsAvailable" : "isLuckyWheelAvailable";
        return wheel != null && Boolean.TRUE.equals(wheel.get(key)) && posted.getOrDefault("PostLuckyWheelPrize", List.of())
                .stream().noneMatch(spin -> String.valueOf(type).equals(spin.get("type")));
    }

    /** Whether the list document of the ApiName has a row with this id. */
    private boolean hasRow(String apiName, String id) {
        Object doc = read(apiName, Map.of());
        return doc instanceof JSONArray && ((JSONArray) doc).stream().anyMatch(r -> r instanceof Map && String.valueOf(((Map<?, ?>) r).get("id")).equals(id));
    }

    private void record(String name, Map<String, String> params) {
        posted.computeIfAbsent(name, n -> new ArrayList<>()).add(params);
    }

    /** Adds the votes posted for a comment row to the like/dislike counts the row holds. */
    private void countVotes(JSONObject row) {
        String id = String.valueOf(row.get("id"));
        Map<String, String> votes = new HashMap<>();
        for (Map<String, String> vote : posted.getOrDefault("PostCommentLike", List.of())) {
            if (id.equals(vote.get("commentId"))) {
                votes.put(vote.get("hash"), vote.get("st"));
            }
        }
        int like = number(row, "like") + (int) votes.values().stream().filter("like"::equalsIgnoreCase).count();
        int dislike = number(row, "dislike") + (int) votes.values().stream().filter("dislike"::equalsIgnoreCase).count();
        row.put("like", String.valueOf(like));
        row.put("dislike", String.valueOf(dislike));
    }

    /** A copy of the comment row with this id, as the data folder or a posted comment holds it. */
    private JSONObject findComment(String id) {
        if (id == null) {
            return null;
        }
        for (Map<String, String> comment : posted.getOrDefault("PostComment", List.of())) {
            if (id.equals(comment.get("id"))) {
                return new JSONObject(comment);
            }
        }
        List<File> files = new ArrayList<>(List.of(new File(dir, "GetContentComments.json")));
        File[] more = new File(dir, "GetContentComments").listFiles();
        if (more != null) {
            files.addAll(List.of(more));
        }
        for (File file : files) {
            Object doc = parse(file);
            if (doc instanceof JSONArray) {
                for (Object row : (JSONArray) doc) {
                    if (row instanceof JSONObject && id.equals(String.valueOf(((JSONObject) row).get("id")))) {
                        return (JSONObject) row;
                    }
                }
            }
        }
        return null;
    }

    /** The survey of a writer's match pick (GetBetWriterMatchDetail), when it has this id. */
    private JSONObject matchSurvey(String id, String surveyId) {
        Object detail = id != null ? read("GetBetWriterMatchDetail", Map.of("id", id)) : null;
        Object survey = detail instanceof JSONObject ? ((JSONObject) detail).get("survey") : null;
        return survey instanceof JSONObject && String.valueOf(((JSONObject) survey).get("id")).equals(surveyId) ? (JSONObject) survey : null;
    }

    private static List<JSONObject> options(JSONObject survey) {
        List<JSONObject> options = new ArrayList<>();
        if (survey.get("options") instanceof JSONArray) {
            for (Object option : (JSONArray) survey.get("options")) {
                if (option instanceof JSONObject) {
                    options.add((JSONObject) option);
                }
            }
        }
        return options;
    }

    /** Each option's text, its votes (the stored count plus the votes posted) and its share in percent. */
    private JSONArray surveyResult(JSONObject survey, String surveyId) {
        List<JSONObject> options = options(survey);
        int[] votes = new int[options.size()];
        int total = 0;
        for (int i = 0; i < votes.length; i++) {
            String vote = String.valueOf(options.get(i).get("vote"));
            votes[i] = number(options.get(i), "votes") + (int) posted.get("PostBetMatchSurveyVote").stream()
                    .filter(p -> surveyId.equals(p.get("surveyId")) && vote.equals(p.get("vote"))).count();
            total += votes[i];
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < votes.length; i++) {
            JSONObject row = new JSONObject();
            row.put("text", options.get(i).get("text"));
            row.put("votes", String.valueOf(votes[i]));
            row.put("rate", String.valueOf(total > 0 ? Math.round(100f * votes[i] / total) : 0));
            result.add(row);
        }
        return result;
    }

    private JSONObject quizQuestion(String quizId, String questionId) {
        Object quiz = quizId != null ? read("GetQuiz", Map.of("id", quizId)) : null;
        Object questions = quiz instanceof JSONObject ? ((JSONObject) quiz).get("questions") : null;
        if (questions instanceof JSONArray) {
            for (Object question : (JSONArray) questions) {
                if (question instanceof JSONObject
                        && String.valueOf(((JSONObject) question).get("questionId")).equals(questionId)) {
                    return (JSONObject) question;
                }
            }
        }
        return null;
    }

    /** A user's result in one quiz and rank by total points, from the answers posted so far. */
    private JSONObject quizResult(String quizId, String userHash) {
        Map<String, Integer> totals = new HashMap<>();
        Map<String, Map<String, String>> lastAnswers = new TreeMap<>();
        for (Map<String, String> answer : posted.getOrDefault("PostUserAnswer", List.of())) {
            totals.merge(String.valueOf(answer.get("userHash")), number(answer, "points"), Integer::sum);
            if (String.valueOf(answer.get("userHash")).equals(userHash) && String.valueOf(answer.get("quizId")).equals(quizId)) {
                lastAnswers.put(answer.get("questionId"), answer);
            }
        }
        int correct = 0;
        int quizPoints = 0;
        for (Map<String, String> answer : lastAnswers.values()) {
            correct += "true".equals(answer.get("correct")) ? 1 : 0;
            quizPoints += number(answer, "points");
        }
        int points = totals.getOrDefault(String.valueOf(userHash), 0);
        JSONObject result = new JSONObject();
        result.put("ranking", 1 + (int) totals.values().stream().filter(p -> p > points).count());
        result.put("points", points);
        result.put("correctAnswer", correct);
        result.put("wrongAnswer", lastAnswers.size() - correct);
        result.put("pointsFromQuiz", quizPoints);
        return result;
    }

    /** The document for a path: a parameter-specific file first (in key order), else the path's own file. */
    private Object read(String path, Map<String, String> params) {
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            String value = param.getValue();
            if (!META.contains(param.getKey()) && value != null && !value.contains("/") && !value.contains("..")) {
                File file = new File(dir, path + "/" + param.getKey() + "=" + value + ".json");
                if (file.isFile()) {
                    return parse(file);
                }
            }
        }
        return parse(new File(dir, path + ".json"));
    }

    private static Object parse(File file) {
        try {
            return file.isFile() ? JSONValue.parseWithException(Files.readString(file.toPath(), StandardCharsets.UTF_8)) : null;
        } catch (IOException | net.minidev.json.parser.ParseException e) {
            throw new IllegalStateException("bad data file " + file, e);
        }
    }

    /** Keeps the rows of a list document (or of each list of an object document) with a value that contains the text. */
    private static Object matching(Object doc, String text) {
        if (doc instanceof JSONArray) {
            ((JSONArray) doc).removeIf(row -> !(row instanceof Map) || ((Map<?, ?>) row).values().stream()
                    .noneMatch(value -> value instanceof String && ((String) value).toLowerCase(Locale.ROOT).contains(text)));
        } else if (doc instanceof JSONObject) {
            ((JSONObject) doc).values().forEach(value -> matching(value, text));
        }
        return doc;
    }

    /**
     * Slices a list document (or each list of an object document) to the requested 1-based page;
     * an object document with a list, asked for a later page than the first, names it under "page".
     */
    private static Object page(Object doc, String page) {
        int index = 1;
        try {
            index = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            // no page: the first one
        }
        if (doc instanceof JSONArray) {
            JSONArray list = (JSONArray) doc;
            int from = Math.min(list.size(), (index - 1) * PAGE_SIZE);
            JSONArray slice = new JSONArray();
            slice.addAll(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
            return slice;
        }
        if (doc instanceof JSONObject) {
            JSONObject object = (JSONObject) doc;
            boolean sliced = false;
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (entry.getValue() instanceof JSONArray) {
                    entry.setValue(page(entry.getValue(), page));
                    sliced = true;
                }
            }
            if (sliced && index > 1) {
                object.put("page", String.valueOf(index));
            }
        }
        return doc;
    }

    private static int number(Object row, String key) {
        Object value = row instanceof Map ? ((Map<?, ?>) row).get(key) : null;
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new TreeMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
