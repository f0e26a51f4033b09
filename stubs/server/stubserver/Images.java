/* Part of the stand-in API server (see StubServer): the pictures that the data files name. */
package stubserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Serves http://img.example/NAME.png from stubs/data/img/NAME.png. */
final class Images implements StubServer.Route {
    @Override
    public Object answer(StubServer.Request request) throws Exception {
        if (!request.host.equals("img.example") || request.path.length != 1) {
            return null;
        }
        Path file = Paths.get("stubs", "data", "img", request.path[0]);
        if (!Files.isRegularFile(file)) {
            return null;
        }
        return new StubServer.Bytes("image/png", Files.readAllBytes(file));
    }
}
