// Stand-in for funnellib's data interface (one funnel level): colour and label.
package jie.com.funnellib;

public interface IFunnelData {

    int getColor();

    String getLabel();
}
