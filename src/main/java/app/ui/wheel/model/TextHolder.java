/*
 * Holds one mutable text value; getOffset and getPosition always return zero.
 */
package app.ui.wheel.model;

public class TextHolder {

    public String text;

    public void setText(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getOffset() {
        return 0;
    }

    public int getPosition() {
        return 0;
    }
}
