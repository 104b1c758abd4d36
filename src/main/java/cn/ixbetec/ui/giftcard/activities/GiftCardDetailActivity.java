/*
 * Shows one gift card's details, passed in as a serializable extra, and loads its usage records
 * into a list below. onCreate reads the card, fills the text views, sets the status label through
 * showCardStatus, then builds the list and calls reqData, which refills the diaries list when the
 * presenter responds. Tapping the status label opens activation only for status 0.
 */
package cn.ixbetec.ui.giftcard.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.GiftCardApi;
import cn.ixbetec.calendar.presenter.impl.GiftCardPresenter;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.giftcard.adapters.GiftCardUserRecordAdapter;
import cn.ixbetec.ui.giftcard.beans.GiftCardDiaryObj;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GiftCardDetailActivity extends BasePresenterAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_balance_char)
    TextView tvBalanceChar;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_giftcard_top)
    RelativeLayout rlGiftcardTop;
    @BindView(R.id.tv_cardnum_char)
    TextView tvCardnumChar;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_time_char)
    TextView tvTimeChar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_avtive_time)
    TextView tvAvtiveTime;
    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @BindView(R.id.iv_card_top)
    ImageView ivCardTop;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private GiftCardUserRecordAdapter recordAdapter;
    private GiftCardObj giftCard;
    private List<GiftCardDiaryObj> diaries = new ArrayList<>();

    /**
     * Created with this activity during field initialization; reqData is its only caller here.
     */
    private GiftCardApi presenter = new GiftCardPresenter(this);

    /**
     * Maps the card status code to the label text, whether the label is enabled, and whether the
     * top card area is selected. Codes 0 to 2 select it and 3 to 6 clear it. Only code 0 leaves
     * the label enabled, which matches onClick. A code outside 0 to 6 leaves all three unchanged.
     */
    private void showCardStatus() {
        switch (giftCard.getCardStatus()) {
            case 0:
                tvAvtiveTime.setEnabled(true);
                tvAvtiveTime.setText("未激活");
                rlGiftcardTop.setSelected(true);
                break;
            case 1:
                tvAvtiveTime.setEnabled(false);
                tvAvtiveTime.setText("转赠中");
                rlGiftcardTop.setSelected(true);
                break;
            case 2:
                tvAvtiveTime.setEnabled(false);
                // Code 2 shows the activation date in place of a status word.
                tvAvtiveTime.setText(DateFormatter.format("yyyy年MM月dd日", giftCard.getActiveTime()));
                rlGiftcardTop.setSelected(true);
                break;
            case 3:
                tvAvtiveTime.setEnabled(false);
                tvAvtiveTime.setText("已转赠");
                rlGiftcardTop.setSelected(false);
                break;
            case 4:
                tvAvtiveTime.setEnabled(false);
                tvAvtiveTime.setText("已过期");
                rlGiftcardTop.setSelected(false);
                break;
            case 5:
                tvAvtiveTime.setEnabled(false);
                tvAvtiveTime.setText("冻结中");
                rlGiftcardTop.setSelected(false);
                break;
            case 6:
                tvAvtiveTime.setEnabled(false);
                tvAvtiveTime.setText("已用完");
                rlGiftcardTop.setSelected(false);
                break;
        }
    }

    /**
     * The key giftCardObj must match the one onCreate reads with getSerializableExtra.
     */
    public static void start(Context context, GiftCardObj giftCardObj) {
        Intent intent = new Intent(context, GiftCardDetailActivity.class);
        intent.putExtra("giftCardObj", giftCardObj);
        context.startActivity(intent);
    }

    /**
     * Fetches the card's records by card id. A non-empty result replaces the contents of diaries
     * and notifies the adapter. An empty result only reveals tvEmpty and leaves the list as it
     * was. A failure is logged and the screen stays as built.
     */
    private void reqData() {
        presenter.loadGiftCardDetail(giftCard.getCardId(), giftCardDetailResponse -> {
            List<GiftCardDiaryObj> list = giftCardDetailResponse.getCardDetail().getDiaryCount();
            if (list.size() > 0) {
                diaries.clear();
                diaries.addAll(list);
                recordAdapter.notifyDataSetChanged();
            }else {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }, throwable -> {
            LogUtils2.logErrorWithTrace(tag, "giftCardDetail", throwable);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the status label is registered with this listener, in onCreate.
            case R.id.tv_avtive_time:
                if (giftCard.getCardStatus() == 0)//未激活
                    ActiveGiftCardActivity.start(this, giftCard);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giftcard_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before any text is set, since every line below depends on it. The key matches the
        // one used in start.
        giftCard = (GiftCardObj) getIntent().getSerializableExtra("giftCardObj");
        tvBalance.setText(BookTypeUtil.formatPrice(giftCard.getCardBalance()));
        tvValue.setText(getString(R.string.card_value, giftCard.getCardValue()));
        tvCardnum.setText(giftCard.getCardNo());
        // For status 0 a fixed text stands in for the end date. Every other status formats
        // getOverTime as year-month-day.
        if (giftCard.getCardStatus() == 0)//未激活
            tvTime.setText("激活后36个月");
        else
            tvTime.setText(DateFormatter.format("yyyy-MM-dd", giftCard.getOverTime()));
        tvPrice.setText("¥ " + BookTypeUtil.formatPrice(giftCard.getCardPrice()));
        tvBuyTime.setText(DateFormatter.format("yyyy年MM月dd日", giftCard.getCardBuyTime()));
        showCardStatus();
        // The adapter is created before reqData so the response callback has an adapter to notify.
        // It is given diaries, the list that reqData refills.
        recordAdapter = new GiftCardUserRecordAdapter(this, diaries);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(layoutManager);
        // A 1-unit divider in the stroke color separates the records.
        contentRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(1).colorResId(R.color.stroke).build());
        contentRecyclerView.setAdapter(recordAdapter);
        reqData();
        tvAvtiveTime.setOnClickListener(this);
    }
}
