/*
 * Declares nothing beyond BaseView; it serves only as a distinct type.
 */
package app.ui.callback;

import app.ui.base.BaseView;

public interface MarkerView extends BaseView {

}
