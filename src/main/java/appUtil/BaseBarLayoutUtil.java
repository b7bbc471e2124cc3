/*
 * Looks up the toolbar, title and subhead views in the activity, sets their text and the
 * navigation icon, and routes navigation taps to the given BaseBarNavigation. The subhead view is
 * kept so callers can change its text after initBar; getSubheadView returns null until initBar has
 * run.
 */
package appUtil;

import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Fills a screen's toolbar: title, subhead and a navigation icon that calls back the screen.
 */
public class BaseBarLayoutUtil {
    private TextView subheadView;

    public void initBar(AppCompatActivity activity, int toolbarId, int titleId, int subheadId, String title, String subhead, Drawable navigationIcon, final BaseBarNavigation navigation) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        ((TextView) activity.findViewById(titleId)).setText(title);
        subheadView = activity.findViewById(subheadId);
        subheadView.setText(subhead);
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation.navigationToDo();
            }
        });
    }

    public TextView getSubheadView() {
        return subheadView;
    }
}
