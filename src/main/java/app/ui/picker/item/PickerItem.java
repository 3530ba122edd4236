package app.ui.picker.item;

/**
 * <pre>
 *     desc   : WheelItem接口
 * </pre>
 */
public interface PickerItem {
    //返回item的显示名称
    String getPickerViewText();
}
