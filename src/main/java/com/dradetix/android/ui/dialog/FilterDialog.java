/*
 * Shows a bottom sheet that collects optional number, price and time ranges, a name and two
 * price-unit toggles, then hands them to a listener as a FilterCondition. The constructor finds
 * the views and gives one click handler to every tappable view. It then either restores a given
 * condition or clears the form, both through applyValues. A picked date is kept twice: as the
 * shown text and as a tag on the same TextView holding the date value from the calendar, which the
 * end-date check compares. On confirm the checks run in a fixed order; the first failure is
 * toasted, and only when all pass is the condition delivered and the dialog closed.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.Locale;

public class FilterDialog extends BaseDialog implements View.OnClickListener{

    private EditText etStartNumber, etEndNumber, etStartPrice, etEndPrice;
    /**
     * The two time views carry the picked date value as their tag, null when none is picked; the
     * two unit views use their selected state as an on/off toggle.
     */
    private TextView tvStartTime, tvEndTime, tvCny, tvPoint;
    private EditText etName;

    /**
     * While this is null, a valid confirm delivers nothing and the dialog stays open.
     */
    private FilterConfirmListener listener;

    public void setConfirmListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Hiding a row leaves its field in place, so its text still goes through validation and into
     * the built condition.
     */
    public void setNameVisible(boolean visible) {
        getView(R.id.ll_name).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTimeVisible(boolean visible) {
        getView(R.id.ll_time).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public FilterDialog(Activity context, FilterCondition condition) {
        super(context, R.layout.dialog_filter, true);
        setGravity(Gravity.BOTTOM);

        etStartNumber = (EditText) getView(R.id.et_start_number);
        etEndNumber = (EditText) getView(R.id.et_end_number);
        etStartPrice = (EditText) getView(R.id.et_start_price);
        etEndPrice = (EditText) getView(R.id.et_end_price);
        tvStartTime = (TextView) getView(R.id.tv_start_time);
        tvEndTime = (TextView) getView(R.id.tv_end_time);
        etName = (EditText) getView(R.id.et_name);
        tvCny = (TextView) getView(R.id.tv_cny);
        tvPoint = (TextView) getView(R.id.tv_point);

        getView(R.id.tv_confirm).setOnClickListener(this);
        getView(R.id.tv_reset).setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvCny.setOnClickListener(this);
        tvPoint.setOnClickListener(this);

        // One filter array is shared by both price fields; the length filter caps each at 12
        // characters.
        InputFilter[] inputFilters = new InputFilter[]{new NumberScaleFilter(2), new InputFilter.LengthFilter(12)};
        etStartPrice.setFilters(inputFilters);
        etEndPrice.setFilters(inputFilters);

        // A null condition shows an empty form with both toggles off.
        if (condition != null) {
            fillValues(condition);
        } else {
            reset();
        }
    }

    /**
     * Clears every field and both toggles, and also drops the date tags, which applyValues does
     * not touch; without this an old start tag would still decide which end dates are accepted.
     */
    private void reset() {
        applyValues("", "", "", "",
        "", "", "",
                false, false);
        tvStartTime.setTag(null);
        tvEndTime.setTag(null);
    }

    /**
     * Shows a saved condition's text and toggles; for the dates only the shown text is set, not
     * their tags.
     */
    private void fillValues(FilterCondition condition) {
        applyValues(condition.getStartPrice(), condition.getEndPrice(), condition.getStartNumber(), condition.getEndNumber(),
                condition.getStartTime(), condition.getEndTime(), condition.getName(),
                condition.isCny(), condition.isPoint());
    }

    /**
     * Parameter order is prices, numbers, times, name, then the two toggles, the same order the
     * FilterCondition constructor takes.
     */
    private void applyValues(String startPrice, String endPrice,
                             String startNumber, String endNumber,
                             String startTime, String endTime, String name,
                             boolean cny, boolean point) {
        etStartNumber.setText(startNumber);
        etEndNumber.setText(endNumber);
        etStartPrice.setText(startPrice);
        etEndPrice.setText(endPrice);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        etName.setText(name);

        tvCny.setSelected(cny);
        tvPoint.setSelected(point);
    }

    @Override
    public void onClick(View v) {

        // One handler serves every tappable view, and the view id picks the action.
        switch(v.getId()) {
            case R.id.tv_start_time:
                new CalendarDialog(new CalendarDialog.DateSelectCallback() {
                    @Override
                    public void onDateSelected(long date, int year, int month, int day) {
                        // The parts are not zero-padded, so a single-digit month or day shows as
                        // one digit.
                        String time = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
                        tvStartTime.setText(time);
                        tvStartTime.setTag(date);

                        // An end date that is no longer later than the new start is cleared, to be
                        // picked again.
                        Long endDate = (Long) tvEndTime.getTag();
                        if (endDate != null && endDate <= date) {
                            tvEndTime.setText("");
                            tvEndTime.setTag(null);
                        }
                    }
                }).showDialog();
                break;
            case R.id.tv_end_time:
                new CalendarDialog(new CalendarDialog.DateSelectCallback() {
                    @Override
                    public void onDateSelected(long date, int year, int month, int day) {
                        // An end date needs a picked start date and must be strictly later;
                        // otherwise a toast is shown and the current end date stays.
                        Long startTime = (Long) tvStartTime.getTag();
                        if (startTime == null) {
                            ToastUtil.showToast("请先选择开始日期");
                            return;
                        }
                        if (startTime >= date) {
                            ToastUtil.showToast("请选择大于开始时间的日期");
                        } else {
                            String time = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
                            tvEndTime.setText(time);
                            tvEndTime.setTag(date);
                        }
                    }
                }).showDialog();
                break;
            case R.id.tv_cny:
                // Each tap flips the toggle; confirm reads the selected state directly.
                tvCny.setSelected(!tvCny.isSelected());
                break;
            case R.id.tv_point:
                tvPoint.setSelected(!tvPoint.isSelected());
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                // All fields are read as text; an empty string means that filter is not used.
                String stNumber = etStartNumber.getText().toString();
                String edNumber = etEndNumber.getText().toString();
                String stPrice = etStartPrice.getText().toString();
                String edPrice = etEndPrice.getText().toString();
                String stTime = tvStartTime.getText().toString();
                String edTime = tvEndTime.getText().toString();
                String name = etName.getText().toString();

                String tips = "";
                // A range must be filled on both sides or on neither; for example start 3 with an
                // empty end fails here, while two empty fields skip the number checks.
                if (TextUtils.isEmpty(stNumber) && !TextUtils.isEmpty(edNumber)
                        || !TextUtils.isEmpty(stNumber) && TextUtils.isEmpty(edNumber)) {
                    tips = "请输入数目";
                } else if (!TextUtils.isEmpty(stNumber) && !TextUtils.isEmpty(edNumber)) {
                    // Text that is not an int, e.g. eleven digits, is refused. Equal ends are
                    // allowed; only a start greater than the end is rejected.
                    try {
                        int iStNumber = Integer.parseInt(stNumber);
                        int iEdNumber = Integer.parseInt(edNumber);
                        // Zero at either end is refused before the order check.
                        if (iStNumber == 0 || iEdNumber == 0) {
                            tips = "数目不能等于0";
                        } else if (iStNumber > iEdNumber) {
                            tips = "最大数目不能小于最小数目";
                        }
                    } catch (NumberFormatException e) {
                        tips = "请输入正确的数目";
                    }
                }
                // Each later group runs only if no message is set yet, so only the first problem
                // found is shown.
                if (TextUtils.isEmpty(tips)) {
                    if (TextUtils.isEmpty(stPrice) && !TextUtils.isEmpty(edPrice)
                            || !TextUtils.isEmpty(stPrice) && TextUtils.isEmpty(edPrice)) {
                        tips = "请输入价格";
                    } else if (!TextUtils.isEmpty(stPrice) && !TextUtils.isEmpty(edPrice)) {
                        // As with numbers, equal bounds pass and text that is not a number, e.g. a
                        // lone point, is refused. At least one price unit is demanded only when both
                        // prices are present.
                        try {
                            double dStPrice = Double.parseDouble(stPrice);
                            double dEdPrice = Double.parseDouble(edPrice);
                            // Both ends must be non-zero, so 0.5 to 10 passes this check while 0
                            // to 10, or 0.00 to 10, does not.
                            if (dStPrice == 0 || dEdPrice == 0) {
                                tips = "价格不能等于0";
                            } else if (dStPrice > dEdPrice) {
                                tips = "最高价格不能小于最低价格";
                            } else if (!(tvCny.isSelected() || tvPoint.isSelected())) {
                                tips = "请至少选择一种价格单位";
                            }
                        } catch (NumberFormatException e) {
                            tips = "请输入正确的价格";
                        }
                    }
                }
                // Time runs last and is checked only if numbers and prices passed.
                if (TextUtils.isEmpty(tips)) {
                    // Only the pairing is checked here; ordering was already enforced when the
                    // dates were picked.
                    if (TextUtils.isEmpty(stTime) && !TextUtils.isEmpty(edTime)
                            || !TextUtils.isEmpty(stTime) && TextUtils.isEmpty(edTime)) {
                        tips = "请选择起止时间";
                    }
                }
                if (TextUtils.isEmpty(tips)) {
                    // With no listener a valid form neither closes nor reports anything.
                    if (listener != null) {
                        // The strings go in as typed, not the parsed values, so for example 05
                        // stays 05.
                        FilterCondition filterCondition = new FilterCondition(stPrice, edPrice, stNumber, edNumber,
                                stTime, edTime, name, tvCny.isSelected(), tvPoint.isSelected());
                        listener.onConfirm(filterCondition);
                        dismissDialog();
                    }
                } else {
                    ToastUtil.showToast(tips);
                }
                break;
        }
    }

    /**
     * Receives the validated condition just before the dialog closes.
     */
    public interface FilterConfirmListener {
        void onConfirm(FilterCondition condition);
    }

    /**
     * Holds the form's values as strings plus the two unit flags; the no-argument constructor
     * leaves every string null and both flags false.
     */
    public static class FilterCondition {
        private String startNumber, endNumber, startPrice, endPrice,
                startTime, endTime, name;
        private boolean cny, point;

        public FilterCondition() {}

        /**
         * Takes prices before numbers, unlike the field order, so callers must pass arguments in
         * this order.
         */
        public FilterCondition(String startPrice, String endPrice,
                                String startNumber, String endNumber,
                                String startTime, String endTime, String name,
                               boolean cny, boolean point) {
            this.startPrice = startPrice;
            this.endPrice = endPrice;
            this.startNumber = startNumber;
            this.endNumber = endNumber;
            this.startTime = startTime;
            this.endTime = endTime;
            this.name = name;
            this.cny = cny;
            this.point = point;
        }

        public String getEndNumber() {
            return endNumber;
        }

        public String getEndPrice() {
            return endPrice;
        }

        public String getStartNumber() {
            return startNumber;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Joins the chosen unit codes with commas, cny as 1 and point as 2. With both set the
         * string builds as ,1,2 and removing the first comma gives 1,2; with only point it becomes
         * 2, and with neither the empty string is returned unchanged.
         */
        public String getPriceUnits() {
            String priceUnits = "";
            if (cny) {
                priceUnits += ",1";
            }
            if (point) {
                priceUnits += ",2";
            }
            if (TextUtils.isEmpty(priceUnits)) {
                return priceUnits;
            }
            return priceUnits.replaceFirst(",", "");
        }

        public boolean isCny() {
            return cny;
        }

        public boolean isPoint() {
            return point;
        }
    }
}
