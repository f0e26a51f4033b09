/* Stand-in for dmax's SpotsDialog library, which is not served here: a plain loading dialog. */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A real AlertDialog in the given theme that tells the user something is loading. */
public class SpotsDialog extends AlertDialog {

    private SpotsDialog(Context context, int theme) {
        super(context, theme);
        setMessage("Loading...");
    }

    public static class Builder {
        private Context context;
        private int theme;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public AlertDialog build() {
            return new SpotsDialog(context, theme);
        }
    }
}
