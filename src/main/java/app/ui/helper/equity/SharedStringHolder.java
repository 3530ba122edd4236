/*
 * Shares one string through a lazily created single instance. Every getValue caller sees whatever
 * setValue last stored, or null before any set.
 */
package app.ui.helper.equity;

public class SharedStringHolder {

    public String value;

    public static SharedStringHolder instance;

    public static SharedStringHolder getInstance() {
        if (instance == null) {
            synchronized (SharedStringHolder.class) {
                if (instance == null) {
                    instance = new SharedStringHolder();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
