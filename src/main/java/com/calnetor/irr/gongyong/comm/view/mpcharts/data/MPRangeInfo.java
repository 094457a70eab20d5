/*
 * Computes the y-axis value range for the left and right chart axes from two or three series
 * ranges, which are added in order and read by their list position. The first series and any
 * series sharing its axis set one range, the other axis takes the second or third series, and a
 * third series can be rescaled onto the axis it shares. That scale factor is kept in a field that
 * getScale reports, so getScale is only meaningful after the range method for the third series'
 * side has run. Any other count of entries yields {0, 0}.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Y Axis Range
 */

public class MPRangeInfo {

    /**
     * Series ranges in insertion order. Roles come from position alone (first, second, third), so
     * the order of addInfo calls changes the result.
     */
    private List<RangeInfo> infos = new ArrayList<>();
    /**
     * Starts at 1. It is written only by a range call over three entries whose third entry sits on
     * that call's side, and clear() does not reset it.
     */
    private float scale = 1.0f;

    public void addInfo(RangeInfo info) {
        infos.add(info);
    }

    public void clear() {
        infos.clear();
    }

    public float[] getRangeLeft() {
        float max_left = 0, min_left = 0;
        String comparedUnit = "";
        // Two entries on one axis merge into the widest range; on different axes the left range is
        // the first entry's alone.
        if (infos.size() == 2) {
            if (infos.get(0).getDependency() == infos.get(1).getDependency()) {
                max_left = infos.get(0).getMax() > infos.get(1).getMax() ? infos.get(0).getMax() : infos.get(1).getMax();
                min_left = infos.get(0).getMin() < infos.get(1).getMin() ? infos.get(0).getMin() : infos.get(1).getMin();
            } else {
                max_left = infos.get(0).getMax();
                min_left = infos.get(0).getMin();
            }

        } else if (infos.size() == 3) {
            // All three on one axis: because the loop starts from 0, the result always includes
            // zero. For example, maxes 50, 80 and 20 with mins 10, 5 and 2 give {80, 0}. The first
            // unit is kept for the scale check below.
            if (infos.get(0).getDependency() == infos.get(1).getDependency() && infos.get(2).getDependency() == infos.get(1).getDependency()) {
                for (int i = 0; i < infos.size(); i++) {
                    if (max_left < infos.get(i).getMax()) {
                        max_left = infos.get(i).getMax();
                    }
                    if (min_left > infos.get(i).getMin()) {
                        min_left = infos.get(i).getMin();
                    }
                }
                comparedUnit = infos.get(0).getUnit();
            } else if (infos.get(0).getDependency() != infos.get(1).getDependency() && infos.get(2).getDependency() == infos.get(1).getDependency()) {
                max_left = infos.get(0).getMax();
                min_left = infos.get(0).getMin();
            } else if (infos.get(0).getDependency() == infos.get(1).getDependency() && infos.get(2).getDependency() != infos.get(1).getDependency()) {
                max_left = infos.get(0).getMax() > infos.get(1).getMax() ? infos.get(0).getMax() : infos.get(1).getMax();
                min_left = infos.get(0).getMin() < infos.get(1).getMin() ? infos.get(0).getMin() : infos.get(1).getMin();
            } else {
                max_left = infos.get(0).getMax();
                min_left = infos.get(0).getMin();
            }

            // Maps the third series onto this axis with scale = |max_left / third max|, or 1 when
            // that max is 0. The scale is capped at 1 when the third unit matches the compared
            // unit, and the range then widens to fit the scaled extremes. The third unit must not
            // be null here.
            if (infos.get(2).getDependency() == YAxis.AxisDependency.LEFT) {
                scale = infos.get(2).getMax() == 0 ? 1 : Math.abs(max_left / infos.get(2).getMax());
                if (infos.get(2).getUnit().equals(comparedUnit) && scale > 1) {
                    scale = 1;
                }
                if (max_left < infos.get(2).getMax() * scale) {
                    max_left = infos.get(2).getMax() * scale;
                }
                if (min_left > infos.get(2).getMin() * scale) {
                    min_left = infos.get(2).getMin() * scale;
                }
            }
        }
        return new float[]{max_left, min_left};
    }

    /**
     * With two entries it returns the second entry's range only when the two sit on different
     * axes, and {0, 0} otherwise.
     */
    public float[] getRangeRight() {
        float max_right = 0, min_right = 0;
        String comparedUnit = "";
        if (infos.size() == 2) {
            if (infos.get(0).getDependency() != infos.get(1).getDependency()) {
                max_right = infos.get(1).getMax();
                min_right = infos.get(1).getMin();
            }
        } else if (infos.size() == 3) {
            // When all three share an axis nothing is set here, so both values stay 0 unless the
            // scaled step below applies.
            if (infos.get(0).getDependency() != infos.get(1).getDependency() || infos.get(2).getDependency() != infos.get(1).getDependency()) {
                if (infos.get(0).getDependency() != infos.get(1).getDependency() && infos.get(2).getDependency() == infos.get(1).getDependency()) {
                    max_right = infos.get(1).getMax();
                    min_right = infos.get(1).getMin();
                    comparedUnit = infos.get(1).getUnit();
                } else if (infos.get(0).getDependency() == infos.get(1).getDependency() && infos.get(2).getDependency() != infos.get(1).getDependency()) {
                    max_right = infos.get(2).getMax();
                    min_right = infos.get(2).getMin();
                } else {
                    max_right = infos.get(1).getMax();
                    min_right = infos.get(1).getMin();
                    comparedUnit = infos.get(1).getUnit();
                }
            }

            // Example: first LEFT, second RIGHT with max 200 and min 0, third RIGHT with max 40,
            // min -5 and another unit. The scale is 200 / 40 = 5, the max stays 200 and the min
            // becomes -5 × 5 = -25, giving {200, -25}.
            if (infos.get(2).getDependency() == YAxis.AxisDependency.RIGHT) {
                scale = infos.get(2).getMax() == 0 ? 1 : Math.abs(max_right / infos.get(2).getMax());
                if (infos.get(2).getUnit().equals(comparedUnit) && scale > 1) {
                    scale = 1;
                }
                if (max_right < infos.get(2).getMax() * scale) {
                    max_right = infos.get(2).getMax() * scale;
                }
                if (min_right > infos.get(2).getMin() * scale) {
                    min_right = infos.get(2).getMin() * scale;
                }
            }
        }
        return new float[]{max_right, min_right};
    }

    /**
     * Returns the last scale written by a range call, or 1 if no call has written one.
     */
    public float getScale() {
        return scale;
    }

    /**
     * Range, unit and axis side of one series. The range methods read max, min, unit and
     * dependency, and the type value is only stored.
     */
    public static class RangeInfo {

        private float max;
        private float min;
        private int type;
        private String unit;
        private YAxis.AxisDependency dependency;

        public RangeInfo(float max, float min, int type, String unit, YAxis.AxisDependency dependency) {
            this.max = max;
            this.min = min;
            this.type = type;
            this.unit = unit;
            this.dependency = dependency;
        }

        public YAxis.AxisDependency getDependency() {
            return dependency;
        }

        public void setDependency(YAxis.AxisDependency dependency) {
            this.dependency = dependency;
        }

        public float getMax() {
            return max;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public float getMin() {
            return min;
        }

        public void setMin(float min) {
            this.min = min;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
