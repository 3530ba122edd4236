/*
 * Declares a setCount entry point that takes a badge count.
 */
package app.ui.badge;

public class BadgeStub {
    public void setCount(int count){
        throw null;
    }

}
