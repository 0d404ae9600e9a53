/*
 * Binds a list of pairs, each a server subscription plan with its Play Billing SkuDetails, into
 * RecyclerView rows inflated from item_payment_plan. For each row, onBindViewHolder parses the
 * ISO-8601 subscription and trial periods to choose a title and up to three detail lines, formats
 * the price from micros and picks text colors by their contrast with the primary color. The row
 * whose plan productId matches the SKU of the bestValue-badged plan also gets a savings percentage
 * against the plan with the highest price per month; both plans are worked out lazily, once, from
 * dataset. Clicks go to PlanSelectClickListener, and selectedPosition decides which row is drawn
 * selected.
 */
package life.ongo.android.app.fragments.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android.R

import com.android.billingclient.api.SkuDetails

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

import kotlin.math.abs

import app.payments.listeners.PlanSelectClickListener
import app.payments.listeners.PlanViewHolder
import app.community.search.PaywallViewModel

import life.ongo.android.app.services.retrofit.OGSubscriptionPlan

import org.threeten.bp.Period

import timber.log.Timber

class PaymentPlanAdapter(
    val dataset: List<Pair<OGSubscriptionPlan, SkuDetails>>,
    private val viewModel: PaywallViewModel,
) :
    RecyclerView.Adapter<PlanViewHolder>() {

    /**
     * Index of the row drawn as selected; -1 matches no row, so nothing starts selected.
     */
    var selectedPosition = -1

    // Length of a subscription period in months, or -1 when it can't be parsed
    val skuMonths: (String?) -> Double = { period ->
        try {
            // Counts years as 12 months and ignores days, so "P1Y" gives 12.0 and "P3M" gives 3.0.
            // A null input also throws and lands on -1.0.
            Period.parse(period).toTotalMonths().toDouble()
        } catch (e: Exception) {
            -1.0
        }
    }

    // Plan with the highest price per month
    private val leastValuePlan : SkuDetails? by lazy {
        // Returns null for an empty dataset. Rows are ranked by price divided by skuMonths(period).
        dataset.maxOfWithOrNull(
            Comparator<SkuDetails> { t1, t2 ->
                (t1.priceAmountMicros / skuMonths(t1.subscriptionPeriod))
                    .compareTo(t2.priceAmountMicros / skuMonths(t2.subscriptionPeriod))
            }
        ) { it.second }
    }

    /**
     * SKU details of the first row whose plan badge is exactly "bestValue", or null if no row has
     * it.
     */
    val bestValuePlan : SkuDetails? by lazy {
        dataset.firstOrNull { it.first.badge == "bestValue" }?.second
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_payment_plan,
                parent,
                false
            ),
            viewModel
        )
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        // getOrNull leaves an out-of-range position unbound instead of throwing.
        val item = dataset.getOrNull(position)
        if (item != null) {
            // Only the best value plan shows how much it saves per month against the least value plan
            val saverSaveText = if (item.first.productId == bestValuePlan?.sku) {
                val monthly = item.second.priceAmountMicros.div(skuMonths(item.second.subscriptionPeriod))
                val leastMonths = skuMonths(leastValuePlan?.subscriptionPeriod)
                val leastMonthly = leastValuePlan?.priceAmountMicros?.div(leastMonths)
                if (leastMonthly != null) {
                    // Fraction saved per month. Example: best plan 60,000,000 micros over 12
                    // months is 5,000,000 a month, least value plan 10,000,000 over 1 month;
                    // |5,000,000 - 10,000,000| / 10,000,000 = 0.5, which the percent format shows
                    // as "Save 50%" in an English locale.
                    val decreasedPricePercentage = abs(monthly - leastMonthly) / abs(leastMonthly)
                    try {
                        "Save " + NumberFormat.getPercentInstance().format(decreasedPricePercentage)
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }

            val plan = item.second
            val ctx = holder.itemView.context
            val accent = ctx.getColor(R.color.colorPrimary)
            // Whichever of the two colors contrasts more with the accent color
            val labelColor =
                accent.let {
                    // White wins ties; otherwise ogGray6 is used when it contrasts more with the
                    // accent. labelColorAlt below applies the same test to the 75% alpha colors.
                    ctx.getColor(R.color.white)
                        .takeIf { w -> ColorUtils.calculateContrast(w, it) >= ColorUtils.calculateContrast(ctx.getColor(R.color.ogGray6), it) }
                        ?: ctx.getColor(R.color.ogGray6)
                }
            val labelColorAlt = accent.let {
                ctx.getColor(R.color.white_75a)
                    .takeIf { w -> ColorUtils.calculateContrast(w, it) >= ColorUtils.calculateContrast(ctx.getColor(R.color.black_75a), it) }
                    ?: ctx.getColor(R.color.black_75a)
            }
            val p = try {
                Period.parse(plan.subscriptionPeriod)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            // Checked in order, so any period with years == 1 is "Annual" whatever its months.
            // "P1W" parses to 7 days and gives "Weekly"; a failed parse or any other period falls
            // back to "Premium".
            holder.binding.itemPaymentPlanTitle.text = when {
                p == null -> "Premium"
                p.years == 1 -> "Annual"
                p.years <= 0 && p.months == 6 -> "Semiannual"
                p.years <= 0 && p.months == 3 -> "Quarterly"
                p.years <= 0 && p.months == 1 -> "Monthly"
                p.years <= 0 && p.months <= 0 && p.days == 7 -> "Weekly"
                else -> "Premium"
            }
            val currencyInstance = try {
                Currency.getInstance(plan.priceCurrencyCode)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            // Micros to whole currency units; "#.##" drops trailing zeros, so 5,000,000 shows "5"
            // and 4,500,000 shows "4.5".
            val totalPrice = plan.priceAmountMicros.div(1_000_000.0)
            val df = DecimalFormat("#.##")
            val drawablePrice = df.format(totalPrice)

            holder.binding.run {
                itemPaymentPlanPriceCurrency.setTextColor(labelColor)
                itemPaymentPlanPriceCurrency.text = currencyInstance?.symbol

                itemPaymentPlanPriceCost.setTextColor(labelColor)
                itemPaymentPlanPriceCost.text = drawablePrice
            }

            val months = p?.months ?: 0
            val years = p?.years ?: 0
            val specialCase = ctx.getString(R.string.payments_screen_cancel_anytime)
            // True only for a period of exactly one month; it selects the cancel-anytime string
            // for planDetail1 when no per-month price is shown.
            val isTrialTwoWeeks = (months == 1)
            val cancelText = if (p != null && p.toSpanString()?.isEmpty() == false) {
                "\u00B7 ${p.toSpanString()}"
            } else ""
            // Only the days part counts, so "P7D" gives 7 and "P1W" gives 7, but "P1M" gives 0 and
            // means no trial; a failed parse gives -1.
            val days = try {
                Period.parse(plan.freeTrialPeriod).days
            } catch (e: Exception) {
                Timber.e(e)
                -1
            }
            val hasTrial = days > 0
            val trialText = "\u00B7 Free ${days}-day trial"
            val currencyFormat = NumberFormat.getCurrencyInstance().also { it.currency = currencyInstance; }
            // Example: "P1Y" at 59.99 gives about 5.00 a month and "P3M" at 15.00 gives 5.00;
            // other year counts, or no months, give -1.0.
            val monthly: Double = if (years == 1) {
                (1.0 * totalPrice) / 12
            } else {
                if (years == 0 && months > 0) {
                    (1.0 * totalPrice) / months
                } else {
                    -1.0
                }
            }
            val savedMoneyText = "\u00B7 Only ${currencyFormat.format(monthly)}/month"
            // A one-month plan or a non-positive monthly price shows no "Only …/month" line.
            val hasSaveDrawable =
                (months > 1 || years > 0) && monthly > 0.0
            holder.binding.run {
                planDetail1.text = if (hasSaveDrawable) {
                    savedMoneyText
                } else {
                    if (isTrialTwoWeeks) specialCase else ""
                }
                // With a trial, the trial line takes the second slot and pushes the cancel text to
                // the third.
                planDetail2.text =
                    if (hasTrial) trialText else cancelText
                planDetail3.text = if (hasTrial) cancelText else ""
            }
            // Blank lines are hidden so empty detail rows take no space.
            listOf(holder.binding.planDetail1, holder.binding.planDetail2, holder.binding.planDetail3).forEach { tv ->
                tv.visibility = if (tv.text.isNotBlank()) View.VISIBLE else View.GONE
                tv.setTextColor(labelColorAlt)
            }
            // The savings view is only written when a savings text exists.
            saverSaveText?.also {
                holder.binding.itemPaymentPlanSavings.text = saverSaveText
                holder.binding.itemPaymentPlanSavings.visibility = View.VISIBLE
            }
            holder.itemView.setOnClickListener(
                PlanSelectClickListener(
                    holder,
                    plan
                )
            )
            holder.itemView.isSelected = (position == selectedPosition)
        }
    }
}
