package cn.ixbetec.open.ui.edittext;

/**
 * The text editor for books laid out in spreads; the manifest shows it in landscape.
 */
public class EditTextLandActivity extends EditTextActivity {
}
