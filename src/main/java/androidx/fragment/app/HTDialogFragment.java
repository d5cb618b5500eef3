package androidx.fragment.app;

/**
 * The app's base of its dialogs (a project class kept in this package): a DialogFragment that knows whether
 * it is in the foreground (between onResume and onPause).
 */
public class HTDialogFragment extends DialogFragment {
    protected boolean mIsForeground;

    @Override
    public void onResume() {
        super.onResume();
        mIsForeground = true;
    }

    @Override
    public void onPause() {
        mIsForeground = false;
        super.onPause();
    }
}
