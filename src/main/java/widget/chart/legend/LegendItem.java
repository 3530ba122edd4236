package widget.chart.legend;

/**
 * One entry of a chart legend: the colour swatch and the text shown beside it.
 */
public interface LegendItem {

    int getColor();

    String getLabel();
}
