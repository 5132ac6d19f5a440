// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: the data a LineChart draws.
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet.getEntries().size();
    }
}
