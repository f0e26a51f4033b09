/*
 * Part of the stand-in API server (see StubServer): the live matches and the detail of a live
 * match, computed from matches.json, the match so far in scorecards.json (the same
 * record the schedule answers from), its toss, officials and overs limit in schedule.json, and the
 * deliveries still to come in live.json. A live match moves on by one delivery with every detail
 * request, so its score, over and last ball change from poll to poll; once the chase is decided
 * the match is COMPLETED and no longer live.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LiveApi implements StubServer.Route {

    private static final String HOST = "origin-apinew.cricket.com.au";

    /**
     * Deliveries bowled so far in each live match, by match id (none when absent). A test clears it
     * to start the live matches from the beginning of their data, or sets a count to move one on.
     */
    public static final Map<String, Integer> BOWLED = new HashMap<>();

    @Override
    public Object answer(StubServer.Request request) throws Exception {
        if (!request.host.equals(HOST)) {
            return null;
        }
        synchronized (BOWLED) {
            if (request.is(1, "matches")) {
                return matches();
            }
            if (request.is(4, "matches") && request.path[3].equals("detail")) {
                return detail(request.path[1], request.path[2]);
            }
        }
        return null;
    }

    /** The matches in progress, with their count. */
    private static JSONObject matches() throws Exception {
        JSONObject data = StubServer.object("matches.json");
        JSONArray rows = new JSONArray();
        JSONArray matches = data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject match = matches.getJSONObject(i);
            JSONObject live = live(match.getString("seriesId"), match.getString("id"));
            Innings innings = live == null ? null : new Innings(data, live, BOWLED.getOrDefault(match.getString("id"), 0));
            String status = innings != null && innings.decided() ? "COMPLETED" : match.getString("status");
            if (!status.equals("INPROGRESS")) {
                continue;
            }
            JSONObject series = StubServer.find(data.getJSONArray("series"), "id", match.getString("seriesId"));
            JSONObject row = new JSONObject()
                    .put("id", match.getString("id"))
                    .put("name", match.getString("name"))
                    .put("status", status)
                    .put("series", new JSONObject().put("id", series.getString("id")).put("name", series.getString("name")))
                    .put("homeTeam", team(data, match.getString("homeTeamId")))
                    .put("awayTeam", team(data, match.getString("awayTeamId")));
            if (innings != null) {
                row.put("matchSummaryText", innings.summary()).put("scores", innings.scores(match));
            }
            rows.put(row);
        }
        return new JSONObject()
                .put("meta", new JSONObject().put("inProgressMatchCount", String.valueOf(rows.length())))
                .put("matchList", new JSONObject().put("matches", rows));
    }

    /** Bowls the next delivery of the match, then tells where the match stands. */
    private static JSONObject detail(String seriesId, String matchId) throws Exception {
        JSONObject live = live(seriesId, matchId);
        if (live == null) {
            return null;
        }
        JSONObject data = StubServer.object("matches.json");
        JSONObject match = StubServer.find(data.getJSONArray("matches"), "id", matchId);
        JSONObject series = StubServer.find(data.getJSONArray("series"), "id", seriesId);
        Innings innings = new Innings(data, live, BOWLED.getOrDefault(matchId, 0));
        // Each detail request bowls one more delivery and stores the new count in BOWLED, so a
        // match here moves on only as the app polls. The list route reads BOWLED but never
        // advances it. On the live-score service, a match moves with real play whether or not
        // anyone asks.
        if (!innings.decided() && innings.bowled < innings.deliveries) {
            innings = new Innings(data, live, innings.bowled + 1);
        }
        BOWLED.put(matchId, innings.bowled);

        JSONObject meta = new JSONObject()
                .put("hasCommentary", true)
                .put("currentRunRate", Innings.rate(innings.runs, innings.balls))
                .put("matchName", match.getString("name"))
                .put("venueName", match.getString("venue"))
                .put("currentDay", "1");
        if (!innings.decided()) {
            meta.put("requiredRunRate", Innings.rate(innings.target - innings.runs, innings.maxBalls - innings.balls));
        }
        JSONObject umpires = new JSONObject();
        JSONObject names = innings.info.getJSONObject("umpires");
        for (String key : new String[]{"first", "second", "third"}) {
            umpires.put(key + "Umpire", new JSONObject().put("name", names.getString(key)));
        }
        umpires.put("referee", new JSONObject().put("name", names.getString("referee")));
        JSONObject toss = innings.info.getJSONObject("toss");
        JSONArray batters = new JSONArray()
                .put(innings.batter(innings.striker).put("isFacing", true))
                .put(innings.batter(innings.nonStriker).put("isFacing", false));
        JSONObject figures = innings.bowlers.get(innings.bowler);
        JSONObject summary = new JSONObject()
                .put("status", innings.decided() ? "COMPLETED" : match.getString("status"))
                .put("matchSummaryText", innings.summary())
                .put("startDateTime", match.getString("startDateTime"))
                .put("endDateTime", match.getString("endDateTime"))
                .put("scores", innings.scores(match))
                .put("series", new JSONObject().put("name", series.getString("name")).put("shieldImageUrl", series.getString("shieldImageUrl")))
                .put("homeTeam", team(data, match.getString("homeTeamId")))
                .put("awayTeam", team(data, match.getString("awayTeamId")));
        JSONObject detail = new JSONObject()
                .put("tossMessage", StubServer.find(data.getJSONArray("teams"), "id", toss.getString("teamId")).getString("name")
                        + " won the toss and elected to " + toss.getString("decision"))
                .put("umpires", umpires)
                .put("teamBatting", new JSONObject().put("score", innings.wickets + "-" + innings.runs).put("shortName", innings.team.getString("shortName")))
                .put("teamBowling", new JSONObject().put("score", innings.firstScore()).put("shortName", innings.firstTeam.getString("shortName")))
                .put("currentBatters", batters)
                .put("bowler", new JSONObject()
                        .put("name", figures.getString("name"))
                        .put("wickets", String.valueOf(figures.getInt("wickets")))
                        .put("runsAgainst", String.valueOf(figures.getInt("runs")))
                        .put("bowlerOver", Innings.overs(figures.getInt("balls"))))
                .put("matchSummary", summary);
        JSONArray balls = new JSONArray();
        for (int i = innings.over.size() - 1; i >= 0; i--) {
            balls.put(innings.over.get(i));
        }
        JSONObject over = new JSONObject().put("number", innings.overNumber).put("balls", balls);
        JSONObject commentary = new JSONObject().put("innings", new JSONArray()
                .put(new JSONObject().put("overs", new JSONArray().put(over))));
        return new JSONObject().put("meta", meta).put("matchDetail", detail).put("commentary", commentary);
    }

    /** The deliveries still to come in the match in that series, or null. */
    private static JSONObject live(String seriesId, String matchId) throws Exception {
        JSONObject live = StubServer.find(StubServer.object("live.json").getJSONArray("live"), "matchId", matchId);
        return live != null && live.getString("seriesId").equals(seriesId) ? live : null;
    }

    private static JSONObject team(JSONObject data, String id) throws JSONException {
        JSONObject team = StubServer.find(data.getJSONArray("teams"), "id", id);
        return new JSONObject().put("id", id).put("name", team.getString("name"))
                .put("shortName", team.getString("shortName")).put("logoUrl", team.getString("logoUrl"));
    }

    /** The second innings of a match after some of its deliveries to come, played on from its scorecard. */
    private static final class Innings {
        final JSONObject info;
        final JSONObject team;
        final JSONObject firstTeam;
        final JSONObject first;
        final int target;
        final int maxBalls;
        final int deliveries;
        /** The two not out, the one facing first, then those yet to bat, in batting order. */
        final JSONArray batters = new JSONArray();
        /** The figures and names of the bowlers, by id. */
        final Map<String, JSONObject> bowlers = new HashMap<>();
        int bowled;
        int runs;
        int wickets;
        int balls;
        int striker = 0;
        int nonStriker = 1;
        /** The id of the bowler of the current over. */
        String bowler;
        int overNumber;
        /** The deliveries of the current over, in the order bowled. */
        List<JSONObject> over = new ArrayList<>();

        Innings(JSONObject data, JSONObject live, int count) throws Exception {
            String matchId = live.getString("matchId");
            JSONArray stored = StubServer.find(StubServer.object("scorecards.json").getJSONArray("scorecards"), "matchId", matchId)
                    .getJSONArray("innings");
            JSONObject innings = stored.getJSONObject(1);
            info = StubServer.find(StubServer.object("schedule.json").getJSONArray("matchInfo"), "matchId", matchId);
            first = stored.getJSONObject(0);
            team = StubServer.find(data.getJSONArray("teams"), "id", innings.getString("teamId"));
            firstTeam = StubServer.find(data.getJSONArray("teams"), "id", first.getString("teamId"));
            target = ScheduleApi.runs(first) + 1;
            maxBalls = info.getInt("oversLimit") * 6;
            runs = ScheduleApi.runs(innings);
            wickets = ScheduleApi.wickets(innings);
            balls = ScheduleApi.balls(innings);
            JSONArray batting = innings.getJSONArray("batting");
            for (String howOut : new String[]{"not out", ""}) {
                for (int i = 0; i < batting.length(); i++) {
                    if (batting.getJSONObject(i).getString("howOut").equals(howOut)) {
                        batters.put(new JSONObject(batting.getJSONObject(i), new String[]{"name", "runs", "balls"}));
                    }
                }
            }
            JSONArray bowling = innings.getJSONArray("bowling");
            for (int i = 0; i < bowling.length(); i++) {
                JSONObject b = bowling.getJSONObject(i);
                bowlers.put(b.getString("id"), new JSONObject().put("name", b.getString("name"))
                        .put("balls", ScheduleApi.balls(b.getString("overs"))).put("runs", b.getInt("runs")).put("wickets", b.getInt("wickets")));
            }
            JSONArray overs = live.getJSONArray("overs");
            int total = 0;
            int next = 2;
            int startOver = balls / 6;
            for (int o = 0; o < overs.length(); o++) {
                JSONArray bowls = overs.getJSONObject(o).getJSONArray("deliveries");
                total += bowls.length();
                if (bowled >= count) {
                    continue;
                }
                bowler = overs.getJSONObject(o).getString("bowler");
                overNumber = startOver + o + 1;
                over = new ArrayList<>();
                int legal = 0;
                for (int d = 0; d < bowls.length() && bowled < count; d++, bowled++) {
                    String what = bowls.getString(d);
                    boolean wide = what.equals("Wd");
                    boolean out = what.equals("W");
                    int scored = wide ? 1 : out ? 0 : Integer.parseInt(what);
                    JSONObject figures = bowlers.get(bowler);
                    runs += scored;
                    add(figures, "runs", scored);
                    if (!wide) {
                        legal++;
                        balls++;
                        add(figures, "balls", 1);
                        add(batters.getJSONObject(striker), "balls", 1);
                        add(batters.getJSONObject(striker), "runs", scored);
                    }
                    if (out) {
                        wickets++;
                        add(figures, "wickets", 1);
                        striker = next++;
                    }
                    if (!wide && scored % 2 == 1) {
                        swapEnds();
                    }
                    if (legal == 6 && !wide) {
                        swapEnds();
                    }
                    // A wide is numbered as the ball still to come, as the feed numbers it.
                    over.add(new JSONObject()
                            .put("ballNumber", wide ? legal + 1 : legal)
                            .put("result", what)
                            .put("comments", new JSONArray().put(new JSONObject()
                                    .put("isFallOfWicket", out)
                                    .put("ballType", wide ? "Wide" : "Normal"))));
                }
            }
            deliveries = total;
        }

        private void swapEnds() {
            int end = striker;
            striker = nonStriker;
            nonStriker = end;
        }

        private static void add(JSONObject figures, String key, int amount) throws JSONException {
            figures.put(key, figures.getInt(key) + amount);
        }

        boolean decided() {
            return runs >= target || wickets == 10 || balls == maxBalls;
        }

        String summary() throws JSONException {
            if (runs >= target) {
                return team.getString("shortName") + " won by " + (10 - wickets) + " wickets";
            } else if (!decided()) {
                return team.getString("shortName") + " need " + (target - runs) + " runs from " + (maxBalls - balls) + " balls";
            } else if (runs == target - 1) {
                return "Match tied";
            }
            return firstTeam.getString("shortName") + " won by " + (target - 1 - runs) + " runs";
        }

        String firstScore() throws Exception {
            return ScheduleApi.wickets(first) + "-" + ScheduleApi.runs(first);
        }

        /** The scores by home and away side, as the list shows them. */
        JSONObject scores(JSONObject match) throws Exception {
            boolean homeFirst = match.getString("homeTeamId").equals(first.getString("teamId"));
            String firstOvers = overs(ScheduleApi.balls(first));
            String score = wickets + "-" + runs;
            return new JSONObject()
                    .put("homeScore", homeFirst ? firstScore() : score)
                    .put("homeOvers", homeFirst ? firstOvers : overs(balls))
                    .put("awayScore", homeFirst ? score : firstScore())
                    .put("awayOvers", homeFirst ? overs(balls) : firstOvers);
        }

        JSONObject batter(int index) throws JSONException {
            JSONObject batter = batters.getJSONObject(index);
            int faced = batter.getInt("balls");
            return new JSONObject()
                    .put("name", batter.getString("name"))
                    .put("runs", String.valueOf(batter.getInt("runs")))
                    .put("ballsFaced", String.valueOf(faced))
                    .put("strikeRate", faced == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", batter.getInt("runs") * 100.0 / faced));
        }

        /** Runs per over from runs and balls, as the feed gives it. */
        static String rate(int scored, int overBalls) {
            return overBalls == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", scored * 6.0 / overBalls);
        }

        /** Balls as overs: 283 is "47.1", 282 is "47". */
        static String overs(int balls) {
            return balls % 6 == 0 ? String.valueOf(balls / 6) : balls / 6 + "." + balls % 6;
        }
    }
}
