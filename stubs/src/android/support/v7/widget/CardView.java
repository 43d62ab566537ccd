// Stand-in for the support library's CardView (real name): a FrameLayout drawn as a white card with 2dp rounded
// corners and a 2dp shadow.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(2 * density);
        setBackground(card);
        setElevation(2 * density);
    }
}
