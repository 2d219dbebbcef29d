// Stand-in for the display helper the fragment calls as e_2.a: dp to pixels.
package d.d.a.p;

import android.content.Context;

public class e_2 {
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
