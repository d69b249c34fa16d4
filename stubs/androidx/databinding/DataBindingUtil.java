// Stand-in for androidx.databinding.DataBindingUtil, which no registry reached here serves. It sets
// the activity's content view and returns the binding class named after the layout
// (activity_dashboard -> <app package>.databinding.ActivityDashboardBinding), made by its bind(View).
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public class DataBindingUtil {

    /**
     * The type bound is ViewBinding in this stub, unlike androidx, whose setContentView returns a
     * ViewDataBinding subclass.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        StringBuilder name = new StringBuilder(activity.getPackageName()).append(".databinding.");
        for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(name.append("Binding").toString())
                    .getMethod("bind", android.view.View.class).invoke(null, content.getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + layoutId, e);
        }
    }
}
