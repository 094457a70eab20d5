package com.calnetor.irr.home.homev2.main.card.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.home.R;

/**
 * The robot's market forecast in a feed card: the day, the call (1 bullish, -1 bearish, else
 * cautious by the probability, as the market page words it), its score and the accuracy so far.
 */
public class ForecastView extends LinearLayout {

    private final TextView mTvDate;
    private final TextView mTvForecast;
    private final TextView mTvScore;
    private final TextView mTvAccuracy;

    public ForecastView(Context context) {
        this(context, null);
    }

    public ForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_view_forecast, this);
        mTvDate = findViewById(R.id.tv_date);
        mTvForecast = findViewById(R.id.tv_forecast);
        mTvScore = findViewById(R.id.tv_score);
        mTvAccuracy = findViewById(R.id.tv_accuracy);
    }

    public void setDate(String date) {
        mTvDate.setText(date);
    }

    /** probability is in percent (0 to 100). */
    public void setForecast(Integer result, double probability) {
        boolean bullish;
        String text;
        if (result != null && result == 1) {
            bullish = true;
            text = "整体看多";
        } else if (result != null && result == -1) {
            bullish = false;
            text = "整体看空";
        } else {
            bullish = probability >= 50;
            text = bullish ? "谨慎看多" : "谨慎看空";
        }
        mTvForecast.setText(text);
        mTvForecast.setTextColor(ContextCompat.getColor(getContext(), bullish ? R.color.color_R3 : R.color.color_G3));
    }

    public void setForecastScore(int score) {
        mTvScore.setText(score + "分");
    }

    /** accuracy is a fraction (0.62 shows as 62%); null shows "--". */
    public void setForecastAccuracy(Double accuracy) {
        mTvAccuracy.setText(accuracy == null ? "--" : "准确率" + Math.round(accuracy * 100) + "%");
    }
}
