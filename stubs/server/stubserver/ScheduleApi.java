/*
 * Part of the stand-in API server (see StubServer): the series schedule and the match centre of
 * the live-score host. Series and matches come from matches.json (plus the extra ones in
 * schedule.json), innings from scorecards.json, officials and toss from schedule.json, articles
 * from schedule_news.json. Scores, results, rates and the awards are worked out from the innings.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * GET /series, /matches/{seriesId}, /news?seriesId=&matchId=, /scorecards/full/{s}/{m},
 * /comments/{s}/{m} and /matches/{s}/{m}/detail for matches that are not in progress (the live
 * route answers those). Unknown ids give null, so the server answers 404.
 */
final class ScheduleApi implements StubServer.Route {

    private static final String HOST = "origin-apinew.cricket.com.au";
    /** The host of the innings scorecards that the full scoreboard reads. */
    private static final String SCORECARD_HOST = "api.example";
    /** The shield shown in a match's detail when its series has none (the app needs a picture). */
    private static final String DEFAULT_SHIELD = "http://img.example/shield.png";

    private JSONObject shared;
    private JSONObject schedule;
    private JSONObject cards;

    @Override
    public Object answer(StubServer.Request request) throws Exception {
        boolean inningsCard = request.host.equals(SCORECARD_HOST) && request.is(2, "pytest", "scorecard");
        if (!request.host.equals(HOST) && !inningsCard) {
            return null;
        }
        // Series, matches and innings come only from these objects, and no code in this class
        // writes to them. So a match that the live route does not play on keeps the same status,
        // scores and result from one request to the next. On the live-score service, fixtures move
        // on as they are played.
        shared = StubServer.object("matches.json");
        schedule = StubServer.object("schedule.json");
        cards = StubServer.object("scorecards.json");
        if (inningsCard) {
            JSONObject match = StubServer.find(all("matches"), "id", String.valueOf(request.query.get("mid")));
            return match == null ? null : inningsCards(match);
        }
        String[] p = request.path;
        if (request.is(1, "series")) {
            return new JSONObject().put("seriesList", new JSONObject().put("series", all("series")));
        }
        if (request.is(2, "matches")) {
            return fixtures(p[1]);
        }
        if (request.is(1, "news")) {
            return news(request.query.get("seriesId"), request.query.get("matchId"));
        }
        if (request.is(4, "scorecards", "full")) {
            JSONObject match = match(p[2], p[3]);
            return match == null ? null : scorecard(match);
        }
        if (request.is(3, "comments")) {
            JSONObject match = match(p[1], p[2]);
            return match == null ? null : comments(match);
        }
        if (request.is(4, "matches") && p[3].equals("detail")) {
            JSONObject match = match(p[1], p[2]);
            return match == null || match.getString("status").equals("INPROGRESS") ? null : detail(match);
        }
        return null;
    }

    // The matches of one series.
    private JSONObject fixtures(String seriesId) throws Exception {
        if (StubServer.find(all("series"), "id", seriesId) == null) {
            return null;
        }
        JSONArray list = new JSONArray();
        JSONArray matches = all("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            if (!m.getString("seriesId").equals(seriesId)) {
                continue;
            }
            JSONObject row = new JSONObject()
                    .put("id", m.getString("id"))
                    .put("name", m.getString("name"))
                    .put("status", m.getString("status"))
                    .put("matchSummaryText", summaryText(m))
                    .put("startDateTime", m.getString("startDateTime"))
                    .put("endDateTime", m.getString("endDateTime"))
                    .put("venue", new JSONObject().put("name", m.getString("venue")))
                    .put("homeTeam", team(m.getString("homeTeamId")))
                    .put("awayTeam", team(m.getString("awayTeamId")));
            if (innings(m).length() > 0) {
                row.put("scores", scores(m));
            }
            list.put(row);
        }
        return new JSONObject().put("matchList", new JSONObject().put("matches", list));
    }

    // Articles of a series and/or match, newest first; an empty value does not filter.
    private JSONObject news(String seriesId, String matchId) throws Exception {
        JSONArray articles = StubServer.object("schedule_news.json").getJSONArray("articles");
        List<JSONObject> kept = new ArrayList<>();
        for (int i = 0; i < articles.length(); i++) {
            JSONObject a = articles.getJSONObject(i);
            if ((seriesId == null || seriesId.isEmpty() || a.getString("seriesId").equals(seriesId))
                    && (matchId == null || matchId.isEmpty() || a.getString("matchId").equals(matchId))) {
                kept.add(a);
            }
        }
        kept.sort((a, b) -> b.optString("publishDate").compareTo(a.optString("publishDate")));
        JSONArray list = new JSONArray();
        for (JSONObject a : kept) {
            list.put(new JSONObject(a, new String[]{"id", "title", "author", "image", "url", "publishDate"}));
        }
        return new JSONObject().put("newsArticles", list);
    }

    // The full scorecard, latest innings first (the app reads the current innings at [0]).
    private JSONObject scorecard(JSONObject m) throws Exception {
        JSONArray stored = innings(m);
        String image = cards.getString("playerImageUrl");
        JSONArray list = new JSONArray();
        for (int i = stored.length() - 1; i >= 0; i--) {
            JSONObject inn = stored.getJSONObject(i);
            JSONObject team = team(inn.getString("teamId"));
            String ordinal = ordinal(inningsOfTeam(stored, i));
            JSONObject extras = inn.getJSONObject("extras");
            int runs = runs(inn);
            int balls = balls(inn);
            JSONArray batsmen = new JSONArray();
            JSONArray batting = inn.getJSONArray("batting");
            for (int j = 0; j < batting.length(); j++) {
                JSONObject b = batting.getJSONObject(j);
                JSONObject row = new JSONObject()
                        .put("name", b.getString("name")).put("id", b.getString("id"))
                        .put("runs", text(b.getInt("runs"))).put("balls", text(b.getInt("balls")))
                        .put("fours", text(b.getInt("fours"))).put("sixes", text(b.getInt("sixes")))
                        .put("strikeRate", b.getInt("balls") == 0 ? "0"
                                : String.format(Locale.US, "%.2f", b.getInt("runs") * 100.0 / b.getInt("balls")))
                        .put("howOut", b.getString("howOut")).put("imageURL", image)
                        .put("fowOrder", 0);
                JSONObject fow = b.optJSONObject("fow");
                if (fow != null) {
                    row.put("fowOrder", fow.getInt("wicket"))
                            .put("fallOfWicket", fow.getInt("wicket") + "-" + fow.getInt("score"))
                            .put("fallOfWicketOver", fow.getString("over"));
                }
                batsmen.put(row);
            }
            JSONArray bowlers = new JSONArray();
            JSONArray bowling = inn.getJSONArray("bowling");
            for (int j = 0; j < bowling.length(); j++) {
                JSONObject b = bowling.getJSONObject(j);
                bowlers.put(new JSONObject()
                        .put("name", b.getString("name")).put("id", b.getString("id"))
                        .put("overs", b.getString("overs")).put("maidens", text(b.getInt("maidens")))
                        .put("runsConceded", text(b.getInt("runs"))).put("wickets", text(b.getInt("wickets")))
                        .put("economy", rate(b.getInt("runs"), balls(b.getString("overs"))))
                        .put("imageURL", image));
            }
            list.put(new JSONObject()
                    .put("name", ordinal + " Inn " + team.getString("name"))
                    .put("shortName", ordinal + " " + team.getString("shortName"))
                    .put("team", team)
                    .put("run", text(runs)).put("wicket", text(wickets(inn))).put("over", overs(balls))
                    .put("extra", text(extras(inn))).put("bye", text(extras.getInt("bye")))
                    .put("legBye", text(extras.getInt("legBye"))).put("wide", text(extras.getInt("wide")))
                    .put("noBall", text(extras.getInt("noBall")))
                    .put("runRate", rate(runs, balls))
                    .put("requiredRunRate", i == stored.length() - 1 ? requiredRate(m) : "0")
                    .put("batsmen", batsmen).put("bowlers", bowlers));
        }
        JSONObject answer = new JSONObject().put("fullScorecard", new JSONObject().put("innings", list));
        if (stored.length() > 0) {
            answer.put("fullScorecardAwards", awards(m, stored));
        }
        return answer;
    }

    // The same innings, one card each, numbered in the order they were played.
    private JSONObject inningsCards(JSONObject m) throws Exception {
        JSONArray stored = innings(m);
        JSONArray list = new JSONArray();
        for (int i = 0; i < stored.length(); i++) {
            JSONObject inn = stored.getJSONObject(i);
            String batTeam = inn.getString("teamId");
            String bowlTeam = batTeam.equals(m.getString("homeTeamId")) ? m.getString("awayTeamId") : m.getString("homeTeamId");
            JSONArray batcard = new JSONArray();
            JSONArray fallWickets = new JSONArray();
            String nextBatsman = "";
            JSONArray batting = inn.getJSONArray("batting");
            for (int j = 0; j < batting.length(); j++) {
                JSONObject b = batting.getJSONObject(j);
                if (b.getString("howOut").isEmpty()) {
                    nextBatsman = nextBatsman.isEmpty() ? b.getString("name") : nextBatsman;
                    continue;
                }
                batcard.put(new JSONObject()
                        .put("name", b.getString("name")).put("runs", text(b.getInt("runs")))
                        .put("balls", text(b.getInt("balls"))).put("fours", text(b.getInt("fours")))
                        .put("six", text(b.getInt("sixes"))).put("dismissal", b.getString("howOut")));
                JSONObject fow = b.optJSONObject("fow");
                if (fow != null) {
                    fallWickets.put(new JSONObject().put("name", b.getString("name"))
                            .put("score", text(fow.getInt("score"))).put("wkt_num", text(fow.getInt("wicket")))
                            .put("overs", fow.getString("over")));
                }
            }
            JSONArray bowlcard = new JSONArray();
            JSONArray bowling = inn.getJSONArray("bowling");
            for (int j = 0; j < bowling.length(); j++) {
                JSONObject b = bowling.getJSONObject(j);
                bowlcard.put(new JSONObject()
                        .put("name", b.getString("name")).put("overs", b.getString("overs"))
                        .put("maidens", text(b.getInt("maidens"))).put("runs", text(b.getInt("runs")))
                        .put("wickets", text(b.getInt("wickets"))).put("nballs", text(b.getInt("noBalls")))
                        .put("wides", text(b.getInt("wides"))));
            }
            JSONObject extras = inn.getJSONObject("extras");
            list.put(new JSONObject()
                    .put("inng_num", i + 1)
                    .put("batteam", team(batTeam).getString("shortName"))
                    .put("bowlteam", team(bowlTeam).getString("shortName"))
                    .put("runs", text(runs(inn))).put("wickets", text(wickets(inn))).put("overs", overs(balls(inn)))
                    .put("batcard", batcard).put("bowlcard", bowlcard).put("next_batsman", nextBatsman)
                    .put("extras", new JSONObject()
                            .put("byes", text(extras.getInt("bye"))).put("lbyes", text(extras.getInt("legBye")))
                            .put("wides", text(extras.getInt("wide"))).put("nballs", text(extras.getInt("noBall")))
                            .put("penalty", text(extras.getInt("penalty"))).put("total", text(extras(inn))))
                    .put("fall_wickets", fallWickets));
        }
        return new JSONObject().put("scorecard", list);
    }

    // The player of the match, with his runs and wickets in each innings, looked up by id.
    private JSONObject awards(JSONObject m, JSONArray stored) throws Exception {
        JSONObject awards = new JSONObject();
        String id = card(m).optString("manOfTheMatch");
        if (id.isEmpty()) {
            return awards;
        }
        JSONArray batting = new JSONArray();
        JSONArray bowling = new JSONArray();
        for (int i = 0; i < stored.length(); i++) {
            JSONObject inn = stored.getJSONObject(i);
            JSONObject bat = StubServer.find(inn.getJSONArray("batting"), "id", id);
            if (bat != null && !bat.getString("howOut").isEmpty()) {
                awards.put("manOfTheMatchName", bat.getString("name"));
                batting.put(new JSONObject().put("runs", text(bat.getInt("runs"))));
            }
            JSONObject bowl = StubServer.find(inn.getJSONArray("bowling"), "id", id);
            if (bowl != null) {
                awards.put("manOfTheMatchName", bowl.getString("name"));
                bowling.put(new JSONObject().put("wickets", text(bowl.getInt("wickets"))));
            }
        }
        return awards.put("manOfTheMatchId", id)
                .put("manOfMatchBattingResults", batting).put("manOfMatchBowlngResults", bowling);
    }

    // The commented balls of each innings, with batsman and bowler looked up by id.
    private JSONObject comments(JSONObject m) throws Exception {
        JSONArray stored = innings(m);
        String image = cards.getString("playerImageUrl");
        JSONArray list = new JSONArray();
        for (int i = 0; i < stored.length(); i++) {
            JSONObject inn = stored.getJSONObject(i);
            JSONObject team = team(inn.getString("teamId"));
            JSONArray overs = new JSONArray();
            JSONArray storedOvers = inn.optJSONArray("overs") != null ? inn.getJSONArray("overs") : new JSONArray();
            for (int j = 0; j < storedOvers.length(); j++) {
                JSONObject over = storedOvers.getJSONObject(j);
                JSONArray balls = new JSONArray();
                for (int k = 0; k < over.getJSONArray("balls").length(); k++) {
                    JSONObject ball = over.getJSONArray("balls").getJSONObject(k);
                    boolean wicket = ball.optBoolean("wicket");
                    JSONObject comment = new JSONObject()
                            .put("text", ball.getString("text"))
                            .put("batsmanName", StubServer.find(inn.getJSONArray("batting"), "id", ball.getString("batter")).getString("name"))
                            .put("batsmanImageURL", image)
                            .put("bowlerName", StubServer.find(inn.getJSONArray("bowling"), "id", ball.getString("bowler")).getString("name"))
                            .put("bowlerImageURL", image)
                            .put("isFallOfWicket", wicket)
                            .put("ballType", "Normal");
                    balls.put(new JSONObject()
                            .put("ballNumber", ball.getInt("ball"))
                            .put("result", wicket ? "W" : ball.getString("runs"))
                            .put("comments", new JSONArray().put(comment)));
                }
                overs.put(new JSONObject().put("number", over.getInt("number")).put("balls", balls));
            }
            list.put(new JSONObject()
                    .put("teamId", team.getString("id"))
                    .put("name", team.getString("shortName") + " " + ordinal(inningsOfTeam(stored, i)) + " Innings")
                    .put("overs", overs));
        }
        JSONObject series = StubServer.find(all("series"), "id", m.getString("seriesId"));
        return new JSONObject()
                .put("meta", new JSONObject().put("series", new JSONObject()
                        .put("id", series.getString("id")).put("name", series.getString("name"))))
                .put("commentary", new JSONObject().put("innings", list));
    }

    // The match centre's summary of a completed or upcoming match.
    private JSONObject detail(JSONObject m) throws Exception {
        JSONObject series = StubServer.find(all("series"), "id", m.getString("seriesId"));
        JSONObject info = StubServer.find(schedule.getJSONArray("matchInfo"), "matchId", m.getString("id"));
        JSONArray stored = innings(m);
        JSONObject meta = new JSONObject()
                .put("hasCommentary", false)
                .put("matchName", m.getString("name"))
                .put("venueName", m.getString("venue"));
        if (stored.length() > 0) {
            JSONObject last = stored.getJSONObject(stored.length() - 1);
            meta.put("currentRunRate", rate(runs(last), balls(last)));
        }
        String shield = series.getString("shieldImageUrl");
        JSONObject summary = new JSONObject()
                .put("status", m.getString("status"))
                .put("matchSummaryText", summaryText(m))
                .put("startDateTime", m.getString("startDateTime"))
                .put("endDateTime", m.getString("endDateTime"))
                .put("series", new JSONObject().put("name", series.getString("name"))
                        .put("shieldImageUrl", shield.isEmpty() ? DEFAULT_SHIELD : shield))
                .put("homeTeam", team(m.getString("homeTeamId")))
                .put("awayTeam", team(m.getString("awayTeamId")));
        if (stored.length() > 0) {
            summary.put("scores", scores(m));
        }
        JSONArray report = news(m.getString("seriesId"), m.getString("id")).getJSONArray("newsArticles");
        if (m.getString("status").equals("COMPLETED") && report.length() > 0) {
            summary.put("matchWrapArticle", report.getJSONObject(0));
        }
        JSONObject umpires = info.getJSONObject("umpires");
        JSONObject matchDetail = new JSONObject()
                .put("umpires", new JSONObject()
                        .put("firstUmpire", new JSONObject().put("name", umpires.getString("first")))
                        .put("secondUmpire", new JSONObject().put("name", umpires.getString("second")))
                        .put("thirdUmpire", new JSONObject().put("name", umpires.getString("third")))
                        .put("referee", new JSONObject().put("name", umpires.getString("referee"))))
                .put("matchSummary", summary);
        JSONObject toss = info.optJSONObject("toss");
        if (toss != null) {
            matchDetail.put("tossMessage", team(toss.getString("teamId")).getString("name")
                    + " won the toss and elected to " + toss.getString("decision"));
        }
        return new JSONObject().put("meta", meta).put("matchDetail", matchDetail);
    }

    /** The result, the state of play, or "" before the start. */
    private String summaryText(JSONObject m) throws Exception {
        JSONArray stored = innings(m);
        if (stored.length() == 0) {
            return "";
        }
        JSONObject last = stored.getJSONObject(stored.length() - 1);
        String batting = last.getString("teamId");
        String other = batting.equals(m.getString("homeTeamId")) ? m.getString("awayTeamId") : m.getString("homeTeamId");
        int behind = total(stored, other) - total(stored, batting);
        String battingName = team(batting).getString("name");
        if (m.getString("status").equals("COMPLETED")) {
            if (behind < 0) {
                return battingName + " won by " + (10 - wickets(last)) + " wickets";
            }
            return behind == 0 ? "Match tied" : team(other).getString("name") + " won by " + behind + " runs";
        }
        int left = ballsLeft(m);
        if (stored.length() > 1 && left > 0) {
            return battingName + " need " + (behind + 1) + " runs from " + left + " balls";
        }
        return battingName + " batting";
    }

    /** In a limited-overs chase under way, the runs needed per over; "0" otherwise. */
    private String requiredRate(JSONObject m) throws Exception {
        JSONArray stored = innings(m);
        int left = ballsLeft(m);
        if (stored.length() != 2 || left <= 0 || !m.getString("status").equals("INPROGRESS")) {
            return "0";
        }
        int need = runs(stored.getJSONObject(0)) + 1 - runs(stored.getJSONObject(1));
        return rate(need, left);
    }

    /** Balls left in the second innings of a limited-overs match, or 0. */
    private int ballsLeft(JSONObject m) throws Exception {
        JSONObject info = StubServer.find(schedule.getJSONArray("matchInfo"), "matchId", m.getString("id"));
        JSONArray stored = innings(m);
        if (info == null || !info.has("oversLimit") || stored.length() != 2) {
            return 0;
        }
        return info.getInt("oversLimit") * 6 - balls(stored.getJSONObject(1));
    }

    /** "wickets-runs" of each innings of each side, joined by " & ", and the side's latest overs. */
    private JSONObject scores(JSONObject m) throws Exception {
        JSONObject scores = new JSONObject();
        String[][] sides = {{"home", m.getString("homeTeamId")}, {"away", m.getString("awayTeamId")}};
        for (String[] side : sides) {
            StringBuilder score = new StringBuilder();
            String overs = "";
            JSONArray stored = innings(m);
            for (int i = 0; i < stored.length(); i++) {
                JSONObject inn = stored.getJSONObject(i);
                if (inn.getString("teamId").equals(side[1])) {
                    score.append(score.length() > 0 ? " & " : "").append(wickets(inn)).append('-').append(runs(inn));
                    overs = overs(balls(inn));
                }
            }
            scores.put(side[0] + "Score", score.toString()).put(side[0] + "Overs", overs);
        }
        return scores;
    }

    // Look-ups.

    /** The shared entries of a kind ("series" or "matches") followed by this area's extra ones. */
    private JSONArray all(String kind) throws Exception {
        JSONArray all = new JSONArray();
        for (JSONObject source : new JSONObject[]{shared, schedule}) {
            JSONArray items = source.getJSONArray(kind);
            for (int i = 0; i < items.length(); i++) {
                all.put(items.get(i));
            }
        }
        return all;
    }

    /** The match with this id in this series, or null. */
    private JSONObject match(String seriesId, String matchId) throws Exception {
        JSONObject m = StubServer.find(all("matches"), "id", matchId);
        return m != null && m.getString("seriesId").equals(seriesId) ? m : null;
    }

    private JSONObject team(String id) throws Exception {
        JSONObject t = StubServer.find(shared.getJSONArray("teams"), "id", id);
        return new JSONObject(t, new String[]{"id", "name", "shortName", "logoUrl"});
    }

    private JSONObject card(JSONObject m) throws Exception {
        JSONObject card = StubServer.find(cards.getJSONArray("scorecards"), "matchId", m.getString("id"));
        return card != null ? card : new JSONObject().put("innings", new JSONArray());
    }

    /** The innings of a match in the order they were played. */
    private JSONArray innings(JSONObject m) throws Exception {
        return card(m).getJSONArray("innings");
    }

    // Totals.

    /** 1 for a side's first innings in the match, 2 for its second. */
    private static int inningsOfTeam(JSONArray stored, int index) throws Exception {
        int n = 0;
        for (int i = 0; i <= index; i++) {
            if (stored.getJSONObject(i).getString("teamId").equals(stored.getJSONObject(index).getString("teamId"))) {
                n++;
            }
        }
        return n;
    }

    private static int total(JSONArray stored, String teamId) throws Exception {
        int total = 0;
        for (int i = 0; i < stored.length(); i++) {
            if (stored.getJSONObject(i).getString("teamId").equals(teamId)) {
                total += runs(stored.getJSONObject(i));
            }
        }
        return total;
    }

    static int runs(JSONObject inn) throws Exception {
        int runs = extras(inn);
        JSONArray batting = inn.getJSONArray("batting");
        for (int i = 0; i < batting.length(); i++) {
            runs += batting.getJSONObject(i).getInt("runs");
        }
        return runs;
    }

    private static int extras(JSONObject inn) throws Exception {
        JSONObject e = inn.getJSONObject("extras");
        return e.getInt("bye") + e.getInt("legBye") + e.getInt("wide") + e.getInt("noBall") + e.getInt("penalty");
    }

    static int wickets(JSONObject inn) throws Exception {
        int wickets = 0;
        JSONArray batting = inn.getJSONArray("batting");
        for (int i = 0; i < batting.length(); i++) {
            wickets += batting.getJSONObject(i).has("fow") ? 1 : 0;
        }
        return wickets;
    }

    /** Legal balls bowled in the innings: the sum of the bowlers' overs. */
    static int balls(JSONObject inn) throws Exception {
        int balls = 0;
        JSONArray bowling = inn.getJSONArray("bowling");
        for (int i = 0; i < bowling.length(); i++) {
            balls += balls(bowling.getJSONObject(i).getString("overs"));
        }
        return balls;
    }

    /** "26.3" overs are 159 balls. */
    static int balls(String overs) {
        String[] part = overs.split("\\.");
        return Integer.parseInt(part[0]) * 6 + (part.length > 1 ? Integer.parseInt(part[1]) : 0);
    }

    private static String overs(int balls) {
        return balls % 6 == 0 ? text(balls / 6) : balls / 6 + "." + balls % 6;
    }

    /** Runs per over over the given balls, to two places. */
    private static String rate(int runs, int balls) {
        return balls == 0 ? "0" : String.format(Locale.US, "%.2f", runs * 6.0 / balls);
    }

    private static String ordinal(int n) {
        return n == 1 ? "1st" : "2nd";
    }

    private static String text(int n) {
        return String.valueOf(n);
    }
}
