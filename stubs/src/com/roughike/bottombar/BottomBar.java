// Stand-in for com.roughike.bottombar.BottomBar: a horizontal row of tab buttons built from the XML
// named by app:bb_tabXmlResource (<tabs><tab id="@+id/..." title="@string/..."/>...</tabs>). Each tab
// button carries its tab id as view id. The first tab starts selected; setting the select listener
// tells it the current tab at once; tapping another tab selects it, tapping the selected one reselects.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds text-only tabs from the tab XML, reading just each tab's id and title, so tab icons and
 * the library's colour and style attributes are ignored; the selected tab gets the theme's accent
 * colour, or a fixed colour when the theme has none, and is marked by a bar drawn along its top
 * edge.
 */
public class BottomBar extends LinearLayout {

    private static final int UNSELECTED_COLOR = 0x8A000000;

    private final List<TextView> tabs = new ArrayList<>();
    private final int selectedColor;
    private final Paint linePaint = new Paint();
    private int selected = -1;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        setWillNotDraw(false);
        setElevation(8 * getResources().getDisplayMetrics().density);

        TypedValue accent = new TypedValue();
        selectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : 0xFF009688;

        int attr = getResources().getIdentifier("bb_tabXmlResource", "attr", context.getPackageName());
        int xmlRes = 0;
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            xmlRes = a.getResourceId(0, 0);
            a.recycle();
        }
        if (xmlRes != 0) {
            readTabs(xmlRes);
        }
        if (!tabs.isEmpty()) {
            select(0);
        }
    }

    /** Sets the select listener and tells it the currently selected tab right away. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected >= 0) {
            listener.onTabSelected(tabs.get(selected).getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    /** A thin divider along the top edge and a bar over the selected tab. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        linePaint.setColor(0x1F000000);
        canvas.drawRect(0, 0, getWidth(), dp, linePaint);
        if (selected >= 0) {
            TextView tab = tabs.get(selected);
            linePaint.setColor(selectedColor);
            canvas.drawRect(tab.getLeft(), 0, tab.getRight(), 3 * dp, linePaint);
        }
    }

    private void readTabs(int xmlRes) {
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            int event;
            while ((event = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG && "tab".equals(parser.getName())) {
                    int id = parser.getAttributeResourceValue(null, "id", View.NO_ID);
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    String title = titleRes != 0
                            ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title");
                    addTab(id, title);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the bottom bar tabs", e);
        }
    }

    private void addTab(int id, String title) {
        final int index = tabs.size();
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setClickable(true);
        tab.setOnClickListener(v -> onTabClicked(index));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(tab);
    }

    private void onTabClicked(int index) {
        if (index == selected) {
            if (reselectListener != null) {
                reselectListener.onTabReselected(tabs.get(index).getId());
            }
        } else {
            select(index);
            if (selectListener != null) {
                selectListener.onTabSelected(tabs.get(index).getId());
            }
        }
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean on = i == index;
            tab.setSelected(on);
            tab.setTextColor(on ? selectedColor : UNSELECTED_COLOR);
            tab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }
}
