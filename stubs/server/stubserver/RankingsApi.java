/* Part of the stand-in API server (see StubServer): the team and player rankings. */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answers http://rankings.example/cricketranking/teamrankings?gender=&top=&mode= and
 * .../playerrankings?gender=&top=&mode=&val= from stubs/data/rankings.json: the entries of that
 * gender and mode (and player type), ordered by rank and cut to top. Teams are named from
 * matches.json. A gender or mode without data gets an empty list; a player type the data does not
 * know, or a top that is not a number, gets a 404.
 */
final class RankingsApi implements StubServer.Route {
    @Override
    public Object answer(StubServer.Request request) throws Exception {
        if (!request.host.equals("rankings.example") || !request.is(2, "cricketranking")) {
            return null;
        }
        boolean players = request.path[1].equals("playerrankings");
        if (!players && !request.path[1].equals("teamrankings")) {
            return null;
        }
        String top = String.valueOf(request.query.get("top"));
        if (!top.matches("[0-9]{1,6}")) {
            return null;
        }
        JSONObject data = StubServer.object("rankings.json");
        JSONArray entries = data.getJSONArray(players ? "playerRankings" : "teamRankings");
        String val = String.valueOf(request.query.get("val"));
        if (players && StubServer.find(entries, "val", val) == null) {
            return null;
        }

        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            if (e.getString("gender").equals(request.query.get("gender"))
                    && e.getString("mode").equals(request.query.get("mode"))
                    && (!players || e.getString("val").equals(val))) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparingInt(e -> e.optInt("rank")));

        JSONArray teams = StubServer.object("matches.json").getJSONArray("teams");
        JSONArray people = data.getJSONArray("players");
        JSONArray answer = new JSONArray();
        for (int i = 0; i < found.size() && i < Integer.parseInt(top); i++) {
            JSONObject e = found.get(i);
            if (players) {
                JSONObject player = StubServer.find(people, "id", e.getString("playerId"));
                JSONObject team = StubServer.find(teams, "id", player.getString("teamId"));
                answer.put(new JSONObject()
                        .put("rank", String.valueOf(e.getInt("rank")))
                        .put("name", player.getString("name"))
                        .put("team", team.getString("shortName"))
                        .put("rating", e.getString("rating"))
                        .put("player_id", player.getString("id")));
            } else {
                JSONObject team = StubServer.find(teams, "id", e.getString("teamId"));
                answer.put(new JSONObject()
                        .put("rank", e.getInt("rank"))
                        .put("team", team.getString("name"))
                        .put("matches", e.getInt("matches"))
                        .put("points", e.getInt("points"))
                        .put("rating", e.getInt("rating")));
            }
        }
        return answer;
    }
}
