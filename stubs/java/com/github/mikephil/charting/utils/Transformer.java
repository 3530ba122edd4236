// Stand-in for MPAndroidChart's Transformer (value-to-pixel mapper); only used as a type here.
package com.github.mikephil.charting.utils;

public class Transformer {
}
