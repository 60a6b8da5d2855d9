/*
 * Fills HalBrowsers' web view and swipe layout fields by resource id. bind finds each required
 * view in the source and casts it into the target field. unbind sets both fields back to null.
 */
package ixdalor.konsumsibbm.aktivitas;

import android.view.View;

import butterknife.ButterKnife;

import ixdalor.konsumsibbm.R;

public class HalBrowsers$$ViewBinder<T extends HalBrowsers> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;

        // The description string names the field in the error Butter Knife raises when a required
        // view is missing from the layout.
        view=finder.findRequiredView(source, R.id.webviews, "field 'webviews'");
        target.webviews=finder.castView(view, R.id.webviews, "field 'webviews'");

        view=finder.findRequiredView(source, R.id.swipelayout, "field 'swipeslayout'");
        target.swipeslayout=finder.castView(view, R.id.swipelayout, "field 'swipeslayout'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields drops the activity's references to the views.
        target.webviews=null;
        target.swipeslayout=null;
    }
}
