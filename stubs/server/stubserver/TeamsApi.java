/* Part of the stand-in API server (see StubServer): the team squads and player career stats. */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Answers http://api.cricket.com.au/teams/{id}/players and /players/{id}/stats from
 * stubs/data/teams.json, which holds each player's profile and raw career counts per match type;
 * averages, rates and overs are worked out here, and the dismissal kinds a player never had are 0.
 */
final class TeamsApi implements StubServer.Route {

    private static final String[] HOW_OUTS = {"caught", "stumped", "bowled", "lbw", "hitWicket", "handledBall",
            "obstructingField", "absent", "caughtAndBowled", "retired", "retiredHurt", "hitBallTwice", "timeOut"};
    private static final String[] WICKETS = {"bowled", "caught", "caughtAndBowled", "lbw", "stumped", "hitWicket"};

    @Override
    public Object answer(StubServer.Request request) throws Exception {
        if (!request.host.equals("api.cricket.com.au")) {
            return null;
        }
        JSONObject data = StubServer.object("teams.json");
        JSONArray players = data.getJSONArray("players");
        if (request.is(3, "teams") && request.path[2].equals("players")) {
            if (StubServer.find(data.getJSONArray("teams"), "id", request.path[1]) == null) {
                return null;
            }
            JSONArray squad = new JSONArray();
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = new JSONObject(players.getJSONObject(i).toString());
                if (request.path[1].equals(player.remove("teamId"))) {
                    player.remove("careerStats");
                    squad.put(player);
                }
            }
            return new JSONObject().put("teamPlayers", new JSONObject().put("players", squad));
        }
        if (request.is(3, "players") && request.path[2].equals("stats")) {
            JSONObject player = StubServer.find(players, "playerId", request.path[1]);
            if (player == null) {
                return null;
            }
            JSONObject career = player.getJSONObject("careerStats");
            JSONArray stats = new JSONArray();
            for (String type : new String[]{"1", "2", "11"}) {
                if (career.has(type)) {
                    stats.put(entry(player, type, career.getJSONObject(type)));
                }
            }
            return new JSONObject().put("statistics", new JSONObject().put("careerStats", stats));
        }
        return null;
    }

    /** One careerStats entry: the counts as stored, with the figures worked out from them. */
    private static JSONObject entry(JSONObject player, String type, JSONObject counts) throws Exception {
        JSONObject bat = counts.getJSONObject("battingStats");
        bat.put("average", ratio(bat.getInt("runs"), bat.getInt("innings") - bat.getInt("notOuts"), 1));
        bat.put("scoringRate", ratio(bat.getInt("runs"), bat.getInt("ballsFaced"), 100));
        bat.put("howOuts", kinds(bat.getJSONObject("howOuts"), HOW_OUTS));

        JSONObject bowl = counts.getJSONObject("bowlingStats");
        int balls = bowl.getInt("balls");
        bowl.put("overs", balls / 6 + (balls % 6 == 0 ? "" : "." + balls % 6));
        bowl.put("average", ratio(bowl.getInt("runs"), bowl.getInt("wickets"), 1));
        bowl.put("strikeRate", ratio(balls, bowl.getInt("wickets"), 1));
        bowl.put("economyRate", ratio(bowl.getInt("runs"), balls, 6));
        bowl.put("wicketsStats", kinds(bowl.getJSONObject("wicketsStats"), WICKETS));

        String debut = type.equals("1") ? "testDebutDate" : type.equals("2") ? "odiDebutDate" : "t20DebutDate";
        return counts.put("matchTypeId", type)
                .put("matchTypeName", type.equals("1") ? "Test" : type.equals("2") ? "ODI" : "T20I")
                .put("debutDate", player.getString(debut));
    }

    /** a * scale / b to two places, or "-" when b is 0. */
    private static String ratio(int a, int b, int scale) {
        return b == 0 ? "-" : String.format(Locale.ROOT, "%.2f", (double) a * scale / b);
    }

    /** Every kind named, with the stored count or 0. */
    private static JSONObject kinds(JSONObject stored, String[] names) throws Exception {
        JSONObject all = new JSONObject();
        for (String name : names) {
            all.put(name, stored.optInt(name));
        }
        return all;
    }
}
