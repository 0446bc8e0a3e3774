/*
 * Runs a full-screen lottery betting dialog inside a room screen and links its widgets to a
 * LotteryPresenter. onCreateView binds every view, sets up the horizontal strips and the confirm
 * list, fills the account and chip lists, and then asks the presenter for lottery info. The three
 * record tabs each load data through the presenter while a shared loading dialog is shown. Picking
 * a game tab swaps in a child CommonLotteryItemsFragment and clears the current selection.
 * bettingOrders is shared state: updateBettingSummary derives the bet count, total and expected
 * winnings from it, and onDismiss and resetFragmentItems empty it.
 */
package app.lottery.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.fragment.room.liuhecai.CommonLotteryItemsFragment;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.zzjsi.eassdjuebf7732.R;

import adapter.AccountAdapter;
import adapter.RecordAdapter;
import base.BaseDialogFragment;
import bet.BettingAccountItem;
import bet.BettingOrderItem;
import callback.BettingCallback;
import contract.LotteryView;
import decoration.SpaceItemDecoration;
import image.ImageLoader;
import loading.LoadingDialog;
import loading.LoadingDialogBuilder;
import model.GameGroupModel;
import model.MethodDataModel;
import order.BettingConfirmAdapter;
import presenter.LotteryPresenter;
import refresh.RefreshAction;
import request.LotteryInfoRequest;
import request.LotteryIssueRequest;
import request.LotteryRecordRequest;
import room.RoomCallback;
import tab.GameTabAdapter;
import timer.CountDownTimer2;
import user.UserInfoManager;
import util.BetCalculator;
import util.MoneyFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The constructor only stores its arguments, so every widget field stays null until onCreateView
 * runs. The presenter then treats this dialog as its LotteryView through attachView.
 */
public final class MarkSixLotteryDialog extends BaseDialogFragment implements BettingCallback, LotteryView {
   public static final int DEFAULT_INDEX = 0;
   public final Context context;
   public final RoomCallback roomCallback;
   public RecyclerView lotteryRecycler;
   public TextView analyseText;
   public TextView contentText;
   public TextView totalText;
   public TextView betText;
   public TextView bettingTimeText;
   public TextView resultText;
   public TextView issueNumberText;
   public TextView lotteryNameText;
   public RecordAdapter pendingAdapter;
   public View lotteryOneView;
   public View lotteryTwoView;
   public View lotteryThreeView;
   public View lotteryFourView;
   public View indicatorRecordsOne;
   public View indicatorRecordsTwo;
   public View indicatorRecordsThree;
   public LinearLayout tabGameRulesLayout;
   public LinearLayout tabIssueRecordsLayout;
   public LinearLayout tabBetRecordsLayout;
   public LinearLayout gameRulesContainer;
   public LinearLayout issueRecordsContainer;
   public LinearLayout betRecordsContainer;
   public ImageView returnButton;
   public ImageView returnButton2;
   public ImageView lotteryIcon;
   public RecyclerView gameTabsRecycler;
   public CommonLotteryItemsFragment gameItemsFragment;
   public FrameLayout gameContainer;
   public TextView playRulesTab;
   public TextView issueRecordTab;
   public TextView betRecordTab;
   public String currentGameName;
   public final String lotteryName;
   public final int lotteryId;
   public final String lotteryIconUrl;
   public RecyclerView gameRulesRecycler;
   public RecyclerView issueRecordsRecycler;
   public RecyclerView betRecordsRecycler;
   public RecordAdapter gameRulesAdapter;
   public RecordAdapter issueRecordsAdapter;
   public RecordAdapter betRecordsAdapter;
   public TextView diamondsText;
   public RecyclerView accountRecycler;
   public AccountAdapter accountAdapter;
   public TextView lotteryNameTitle;
   public TextView lottoTimeText;
   public LinearLayout depositOneLayout;
   public RecyclerView bettingConfirmRecycler;
   public TextView diamondsTwoText;
   public TextView lottoTime2Text;
   public TextView confirmStatusText;
   public RecyclerView latestIssueRecycler;
   public RecyclerView lotteryTimesRecycler;
   public LinearLayout depositTwoLayout;
   public EditText bettingAccountInput;
   public TextView cancelBettingText;
   public TextView confirmBettingButton;
   public TextView bettingButton;
   public SmartRefreshLayout issueRecordsRefresh;
   public SmartRefreshLayout betRecordsRefresh;
   /**
    * Created and attached in onCreateView. Every show*Tab method and loadIssueRecords calls it, so
    * they may only run after the view exists.
    */
   public LotteryPresenter presenter = null;
   public int currentTabIndex;
   /**
    * Rebuilt by initAccountList, which clears it first so that repeated calls never add the seven
    * items twice.
    */
   public final ArrayList accountItems = new ArrayList();
   public BettingConfirmAdapter bettingOrderAdapter;
   /**
    * Holds BettingOrderItem entries and is handed to BettingConfirmAdapter. updateBettingSummary
    * reads it, and both onDismiss and resetFragmentItems clear it.
    */
   public final ArrayList bettingOrders = new ArrayList();
   /**
    * The game tab last marked selected. selectGameTab uses it to unselect the old tab, so only one
    * tab shows as selected.
    */
   public ViewGroup selectedTabView;
   public List pendingItems = new ArrayList();
   /**
    * Reset in onDismiss so that the next opening starts from a fresh timer.
    */
   public final CountDownTimer2 countdownTimer = new CountDownTimer2(21, 0);
   /**
    * Sent as pageNum with a page size of 15 by loadIssueRecords, while betPageNum plays the same
    * part for showBetRecordsTab. Both start at the first page.
    */
   public int issuePageNum = 1;
   public int betPageNum = 1;
   /**
    * Read only by getConsecutiveCount. Any value other than the four linked names listed there
    * gives a combination size of 0.
    */
   public String selectedBetType = "";
   /**
    * Built lazily by showLoadingDialog. dismissLoadingDialog sets it back to null, so the next
    * show builds a new instance.
    */
   public LoadingDialog loadingDialog;

   /**
    * Stores the lottery identity, the host context and the room callback in final fields, which
    * onCreateView, the requests and onDismiss use later.
    */
   public MarkSixLotteryDialog(String name, int lotteryId, String iconUrl, Context context, RoomCallback callback) {
      this.lotteryName = name;
      this.lotteryId = lotteryId;
      this.lotteryIconUrl = iconUrl;
      this.context = context;
      this.roomCallback = callback;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.dialog_room_marksix_lottery, parent);
      // The presenter is attached here, before the info request at the end of this method, because
      // the request's results come back through this view.
      this.presenter = new LotteryPresenter(0);
      this.presenter.attachView(this);
      this.lotteryNameTitle = (TextView)rootView.findViewById(R.id.tv_lotteryName);
      this.lotteryIcon = (ImageView)rootView.findViewById(R.id.iv_lottery);
      this.gameTabsRecycler = (RecyclerView)rootView.findViewById(R.id.rvGameTabs);
      this.gameContainer = (FrameLayout)rootView.findViewById(R.id.gameContainer);
      this.lotteryOneView = rootView.findViewById(R.id.dialog_room_lottery_one);
      this.lotteryTwoView = rootView.findViewById(R.id.dialog_room_lottery_two);
      this.lotteryThreeView = rootView.findViewById(R.id.dialog_room_lottery_three);
      this.lotteryFourView = rootView.findViewById(R.id.dialog_room_lottery_four);
      this.playRulesTab = (TextView)rootView.findViewById(R.id.tv_lottery_type_play_rules);
      this.issueRecordTab = (TextView)rootView.findViewById(R.id.tv_lottery_type_open_issue_record);
      this.betRecordTab = (TextView)rootView.findViewById(R.id.tv_lottery_type_bet_record);
      this.returnButton = (ImageView)rootView.findViewById(R.id.iv_return);
      this.diamondsText = (TextView)rootView.findViewById(R.id.tv_diamonds);
      this.latestIssueRecycler = (RecyclerView)rootView.findViewById(R.id.rvLatestLotteryIssue);
      this.accountRecycler = (RecyclerView)rootView.findViewById(R.id.lotteryAccountRecyclerView);
      this.bettingAccountInput = (EditText)rootView.findViewById(R.id.et_betting_account);
      this.bettingButton = (TextView)rootView.findViewById(R.id.tv_betting);
      this.cancelBettingText = (TextView)rootView.findViewById(R.id.tv_betting_cancle);
      this.lottoTimeText = (TextView)rootView.findViewById(R.id.tv_lotty_time);
      this.depositOneLayout = (LinearLayout)rootView.findViewById(R.id.ll_deposit1);
      this.bettingConfirmRecycler = (RecyclerView)rootView.findViewById(R.id.lotteryBettingComfirmRecyclerView);
      this.confirmBettingButton = (TextView)rootView.findViewById(R.id.tv_betting_comfirm);
      this.diamondsTwoText = (TextView)rootView.findViewById(R.id.tv_diamonds_two);
      this.lottoTime2Text = (TextView)rootView.findViewById(R.id.tv_lotty_time2);
      this.lotteryTimesRecycler = (RecyclerView)rootView.findViewById(R.id.lotteryTimesRecyclerView);
      this.depositTwoLayout = (LinearLayout)rootView.findViewById(R.id.ll_deposit2);
      this.confirmStatusText = (TextView)rootView.findViewById(R.id.tv_lottery_comfirm_statue);
      this.gameRulesContainer = (LinearLayout)rootView.findViewById(R.id.containerGameRules);
      this.issueRecordsContainer = (LinearLayout)rootView.findViewById(R.id.containerIssueRecords);
      this.betRecordsContainer = (LinearLayout)rootView.findViewById(R.id.containerBetRecords);
      this.tabGameRulesLayout = (LinearLayout)rootView.findViewById(R.id.tabMenuGameRules);
      this.tabIssueRecordsLayout = (LinearLayout)rootView.findViewById(R.id.tabMenuIssueRecords);
      this.tabBetRecordsLayout = (LinearLayout)rootView.findViewById(R.id.tabMenuBetRecords);
      this.indicatorRecordsOne = rootView.findViewById(R.id.indicatorRecords1);
      this.indicatorRecordsTwo = rootView.findViewById(R.id.indicatorRecords2);
      this.indicatorRecordsThree = rootView.findViewById(R.id.indicatorRecords3);
      this.gameRulesRecycler = (RecyclerView)rootView.findViewById(R.id.rvGameRules);
      this.issueRecordsRecycler = (RecyclerView)rootView.findViewById(R.id.rvIssueRecords);
      this.betRecordsRecycler = (RecyclerView)rootView.findViewById(R.id.rvBetRecords);
      this.issueRecordsRefresh = (SmartRefreshLayout)rootView.findViewById(R.id.issueRecordsSmartRefresh);
      this.betRecordsRefresh = (SmartRefreshLayout)rootView.findViewById(R.id.betRecordsSmartRefresh);
      this.returnButton2 = (ImageView)rootView.findViewById(R.id.iv_return2);
      this.lotteryNameText = (TextView)rootView.findViewById(R.id.lottery_name);
      this.issueNumberText = (TextView)rootView.findViewById(R.id.qihao);
      this.resultText = (TextView)rootView.findViewById(R.id.result);
      this.bettingTimeText = (TextView)rootView.findViewById(R.id.xiazhu_time);
      this.betText = (TextView)rootView.findViewById(R.id.touzhu);
      this.totalText = (TextView)rootView.findViewById(R.id.total);
      this.contentText = (TextView)rootView.findViewById(R.id.tv_content);
      this.lotteryRecycler = (RecyclerView)rootView.findViewById(R.id.lottery_recycler);
      this.analyseText = (TextView)rootView.findViewById(R.id.tv_analyse);
      XLinearLayoutManager horizontalIssueManager = new XLinearLayoutManager();
      // The three strip lists scroll sideways, and the confirm list below is vertical.
      horizontalIssueManager.setOrientation(RecyclerView.HORIZONTAL);
      this.latestIssueRecycler.setLayoutManager(horizontalIssueManager);
      // The account strip below ends up showing the chip items set by initChipAdapter, while
      // lotteryTimesRecycler shows the seven account items from initAccountList.
      XLinearLayoutManager horizontalAccountManager = new XLinearLayoutManager();
      horizontalAccountManager.setOrientation(RecyclerView.HORIZONTAL);
      this.accountRecycler.addItemDecoration(new SpaceItemDecoration(15));
      this.accountRecycler.setLayoutManager(horizontalAccountManager);
      XLinearLayoutManager horizontalTimesManager = new XLinearLayoutManager();
      horizontalTimesManager.setOrientation(RecyclerView.HORIZONTAL);
      this.lotteryTimesRecycler.addItemDecoration(new SpaceItemDecoration(8));
      this.lotteryTimesRecycler.setLayoutManager(horizontalTimesManager);
      // The balance is read once when the view is created, formatted with a 元 suffix, and written
      // to both balance labels.
      String formattedAmount = String.format("%s元", MoneyFormatter.format(UserInfoManager.getInstance().getUserInfo().getTotal_account()));
      this.diamondsText.setText(formattedAmount);
      this.diamondsTwoText.setText(formattedAmount);
      this.lotteryNameTitle.setText(this.lotteryName);
      ImageLoader.load(this.context, this.lotteryIconUrl, this.lotteryIcon, 0, null);
      // The issue-record refresh and load-more listeners both hold this dialog. The bet-record
      // listeners below are built from RefreshAction and get no reference to it.
      this.issueRecordsRefresh.setOnRefreshListener(new DialogListener(this));
      this.issueRecordsRefresh.setOnLoadMoreListener(new DialogListener(this));
      this.betRecordsRefresh.setOnRefreshListener(new RefreshAction(7));
      this.betRecordsRefresh.setOnLoadMoreListener(new RefreshAction(8));
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      this.bettingConfirmRecycler.setLayoutManager(linearLayoutManager);
      // The confirm adapter is given the same bettingOrders field that updateBettingSummary reads,
      // and its click listener holds this dialog.
      this.bettingOrderAdapter = new BettingConfirmAdapter(this.bettingOrders, 3);
      this.bettingOrderAdapter.clickListener = new DialogListener(this);
      this.bettingConfirmRecycler.setAdapter(this.bettingOrderAdapter);
      // Both fill methods run after the layout managers are set, so their adapters attach to lists
      // that are already configured.
      this.initAccountList();
      this.initChipAdapter();
      // Each clickable view gets a LotteryButtonListener built with this dialog and its own code.
      // The codes run from 0 to 12, each used once, and the listener picks the action from that
      // code.
      this.bettingButton.setOnClickListener(new LotteryButtonListener(this, 0));
      this.cancelBettingText.setOnClickListener(new LotteryButtonListener(this, 4));
      this.confirmBettingButton.setOnClickListener(new LotteryButtonListener(this, 5));
      this.depositOneLayout.setOnClickListener(new LotteryButtonListener(this, 6));
      this.depositTwoLayout.setOnClickListener(new LotteryButtonListener(this, 7));
      this.playRulesTab.setOnClickListener(new LotteryButtonListener(this, 8));
      this.issueRecordTab.setOnClickListener(new LotteryButtonListener(this, 9));
      this.betRecordTab.setOnClickListener(new LotteryButtonListener(this, 10));
      this.tabGameRulesLayout.setOnClickListener(new LotteryButtonListener(this, 11));
      this.tabIssueRecordsLayout.setOnClickListener(new LotteryButtonListener(this, 12));
      this.tabBetRecordsLayout.setOnClickListener(new LotteryButtonListener(this, 1));
      this.returnButton.setOnClickListener(new LotteryButtonListener(this, 2));
      this.returnButton2.setOnClickListener(new LotteryButtonListener(this, 3));
      // The loading dialog is shown before the info request so that it covers the wait.
      // dismissLoadingDialog is what closes it and drops the instance.
      this.showLoadingDialog();
      LotteryInfoRequest lotteryInfoRequest = new LotteryInfoRequest();
      lotteryInfoRequest.setId(this.lotteryId);
      this.presenter.fetchLotteryInfo(lotteryInfoRequest);
      return rootView;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      RoomCallback callback = this.roomCallback;
      // currentFragment is a static field of RoomMainActivity. The keyboard is hidden only when
      // that field is set, because its context and activity are used for the lookup.
      Fragment currentFragment = RoomMainActivity.currentFragment;
      RoomMainActivity roomActivity = callback.roomActivity;
      if (currentFragment != null) {
         // Hides the keyboard that may still be open from the bet amount input.
         InputMethodManager inputMethodManager = (InputMethodManager)currentFragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         // The focused view supplies the window token that hideSoftInputFromWindow needs. If there
         // is no window or no focus, nothing is hidden.
         View focusedView = currentFragment.requireActivity().getWindow() != null ? currentFragment.requireActivity().getWindow().getCurrentFocus() : null;
         if (focusedView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
         }
      }

      View overlayView = roomActivity.overlayView;
      if (overlayView != null) {
         // The room overlay shows again after the dialog closes.
         overlayView.setVisibility(View.VISIBLE);
      }

      // The static reference is cleared and the room state is reset. Then the pending orders and
      // the timer are reset, so reopening the dialog starts with no selection.
      RoomMainActivity.currentFragment = null;
      roomActivity.resetRoomState();
      this.bettingOrders.clear();
      this.countdownTimer.reset();
   }

   @Override
   public final void onStart() {
      super.onStart();
      // After super.onStart() the dialog window is made full screen, and the bottom-sheet
      // container found by its id gets a transparent background.
      android.view.Window window = this.dialog.getWindow();
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      window.findViewById(com.netease.mobsec.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
   }

   /**
    * The tab view is cast to ViewGroup and marked selected in place of the previous one. A new
    * CommonLotteryItemsFragment is built from the game data at the given position and replaces
    * whatever the game container held. Then currentGameName is set and resetFragmentItems runs.
    */
   public final void selectGameTab(View tabView, String gameType, int position, GameTabAdapter adapter) {
      if (this.selectedTabView != null) {
         this.selectedTabView.setSelected(false);
      }

      ViewGroup viewGroup = (ViewGroup)tabView;
      viewGroup.setSelected(true);
      this.selectedTabView = viewGroup;
      // position indexes the adapter's method list. Only that entry's getDataDTOS list reaches the
      // new fragment, together with the game type and this dialog as its callback.
      List games = ((MethodDataModel) adapter.getData().getMethodDataModels().get(position)).getDataDTOS();
      this.gameItemsFragment = new CommonLotteryItemsFragment(games, gameType, MarkSixLotteryDialog.this);
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Fragment targetFragment = this.gameItemsFragment;
      if (targetFragment != null) {
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.replace(this.gameContainer.getId(), targetFragment);
         // FragmentTransaction.commit() schedules the replacement rather than running it at once.
         // So resetFragmentItems, called just after, may reach a fragment whose adapters are not
         // built yet, and each adapter there is null-checked.
         transaction.commit();
      }

      // updateBettingSummary later passes this name to BetCalculator.isConsecutiveGame to choose
      // between the plain and the combination summary.
      this.currentGameName = gameType;
      this.resetFragmentItems();
   }

   public final void showLoadingDialog() {
      // The loading layout is inflated on each call, but it is only set as the content when a new
      // dialog is built.
      View inflatedView = ((LayoutInflater)this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_loading, null);
      if (this.loadingDialog == null) {
         // The dialog closes on the back key but not on a touch outside it.
         LoadingDialogBuilder builder = new LoadingDialogBuilder(this.getActivity(), R.style.transparentDialog);
         builder.setView(inflatedView);
         this.loadingDialog = builder.create();
         this.loadingDialog.setCanceledOnTouchOutside(false);
         this.loadingDialog.setCancelable(true);
      }

      // The isShowing check means that overlapping calls, such as a tab switch followed by a
      // refresh, show a single dialog instead of stacking several.
      if (!this.loadingDialog.isShowing()) {
         this.loadingDialog.show();
         android.view.Window currentWindow = this.loadingDialog.getWindow();
         if (currentWindow != null) {
            WindowManager.LayoutParams layoutParams = currentWindow.getAttributes();
            // Window attributes are applied after show(). The 200 width and height are pixels.
            this.loadingDialog.getWindow().setDimAmount(0.8F);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = 200;
            layoutParams.height = 200;
            this.loadingDialog.getWindow().setAttributes(layoutParams);
         }
      }
   }

   // Number of zodiac signs per combination for the linked-zodiac bet types
   public final int getConsecutiveCount() {
      // The switch matches the exact text with String.equals, so a null selectedBetType would
      // throw here. For example, "三连肖" returns 3 and "五连肖" returns 5, and any other text returns
      // 0.
      switch(this.selectedBetType) {
      case "三连肖":
         return 3;
      case "二连肖":
         return 2;
      case "五连肖":
         return 5;
      case "四连肖":
         return 4;
      default:
         return 0;
      }
   }

   /**
    * Exactly one of the three tab indicators stays visible and the others become GONE. The
    * show*Tab methods use that visibility to tell which tab is already open.
    */
   public final void showIndicator(View selectedIndicator) {
      Iterator iterator = Arrays.asList(this.indicatorRecordsOne, this.indicatorRecordsTwo, this.indicatorRecordsThree).iterator();

      while(iterator.hasNext()) {
         View indicator = (View)iterator.next();
         if (selectedIndicator == indicator) {
            indicator.setVisibility(View.VISIBLE);
         } else {
            indicator.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Uses getContext(), so it shows only while the dialog is attached.
    */
   public final void showToast(String message) {
      Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT).show();
   }

   /**
    * Follows the same pattern over the four lottery panels. If the argument is none of them, all
    * four are hidden.
    */
   public final void showLotteryPanel(View selectedPanel) {
      Iterator iterator = Arrays.asList(this.lotteryOneView, this.lotteryTwoView, this.lotteryThreeView, this.lotteryFourView).iterator();

      while(iterator.hasNext()) {
         View panel = (View)iterator.next();
         if (selectedPanel == panel) {
            panel.setVisibility(View.VISIBLE);
         } else {
            panel.setVisibility(View.GONE);
         }
      }
   }

   /**
    * If the rules indicator is already visible, the method does nothing, so tapping the open tab
    * again sends no new request. The rules adapter is created once and reused on later switches.
    */
   public final void showGameRulesTab() {
      if (this.indicatorRecordsOne.getVisibility() != View.VISIBLE) {
         this.gameRulesContainer.setVisibility(View.VISIBLE);
         this.issueRecordsContainer.setVisibility(View.GONE);
         this.betRecordsContainer.setVisibility(View.GONE);
         this.showIndicator(this.indicatorRecordsOne);
         if (this.gameRulesAdapter == null) {
            this.gameRulesAdapter = new RecordAdapter(new ArrayList<>(), 23);
         }

         this.gameRulesRecycler.setAdapter(this.gameRulesAdapter);
         this.showLoadingDialog();
         // The rules request carries only the lottery id, which is set through a
         // LotteryIssueRequest.
         LotteryIssueRequest issueRequest = new LotteryIssueRequest();
         issueRequest.setId(this.lotteryId);
         this.presenter.fetchGameRules(issueRequest);
      }
   }

   /**
    * The field is set to null after dismiss, so the next showLoadingDialog builds and shows a new
    * instance.
    */
   public final void dismissLoadingDialog() {
      if (this.loadingDialog != null) {
         this.loadingDialog.dismiss();
         this.loadingDialog = null;
      }
   }

   /**
    * Guarded by the second indicator in the same way as the rules tab. The loading dialog and the
    * request come from loadIssueRecords, which the refresh listeners can also reach.
    */
   public final void showIssueRecordsTab() {
      if (this.indicatorRecordsTwo.getVisibility() != View.VISIBLE) {
         this.issueRecordsContainer.setVisibility(View.VISIBLE);
         this.gameRulesContainer.setVisibility(View.GONE);
         this.betRecordsContainer.setVisibility(View.GONE);
         this.showIndicator(this.indicatorRecordsTwo);
         if (this.issueRecordsAdapter == null) {
            this.issueRecordsAdapter = new RecordAdapter(new ArrayList<>(), 25);
         }

         this.issueRecordsRecycler.setAdapter(this.issueRecordsAdapter);
         this.loadIssueRecords();
      }
   }

   /**
    * Guarded by the third indicator. betPageNum is sent as it stands, because this method never
    * resets it, and the page size is 15.
    */
   public final void showBetRecordsTab() {
      if (this.indicatorRecordsThree.getVisibility() != View.VISIBLE) {
         this.betRecordsContainer.setVisibility(View.VISIBLE);
         this.issueRecordsContainer.setVisibility(View.GONE);
         this.gameRulesContainer.setVisibility(View.GONE);
         this.showIndicator(this.indicatorRecordsThree);
         if (this.betRecordsAdapter == null) {
            this.betRecordsAdapter = new RecordAdapter(new ArrayList<>(), 24);
         }

         this.betRecordsRecycler.setAdapter(this.betRecordsAdapter);
         // The item listener is assigned again each time the tab opens, on an adapter that is
         // created only once.
         this.betRecordsAdapter.itemListener = new DialogListener(this);
         this.showLoadingDialog();
         LotteryRecordRequest recordRequest = new LotteryRecordRequest();
         recordRequest.setLotteryId(this.lotteryId);
         recordRequest.setPageNum(this.betPageNum);
         recordRequest.setPageSize(15);
         this.presenter.fetchBetRecords(recordRequest);
      }
   }

   /**
    * Builds seven account items with the amounts 1, 2, 5, 10, 20, 50 and 100, all of type 1. Only
    * the first is flagged as selected. For example, i = 3 gives "10".
    */
   public final void initAccountList() {
      this.accountItems.clear();

      for(int i = 0; i < 7; ++i) {
         BettingAccountItem accountItem = new BettingAccountItem();
         if (i == 0) {
            accountItem.setAccount("1");
            accountItem.setFlag(true);
         } else if (i == 1) {
            accountItem.setAccount("2");
         } else if (i == 2) {
            accountItem.setAccount("5");
         } else if (i == 3) {
            accountItem.setAccount("10");
         } else if (i == 4) {
            accountItem.setAccount("20");
         } else if (i == 5) {
            accountItem.setAccount("50");
         } else if (i == 6) {
            accountItem.setAccount("100");
         }

         accountItem.setType(1);
         this.accountItems.add(accountItem);
      }

      // The account adapter is put on lotteryTimesRecycler, and AccountSelectListener receives
      // this dialog.
      this.accountAdapter = new AccountAdapter(R.layout.item_lottery_betting_account, 4, this.context, this.accountItems);
      this.lotteryTimesRecycler.setAdapter(this.accountAdapter);
      this.accountAdapter.accountSelectListener = new AccountSelectListener(this);
   }

   /**
    * Uses issuePageNum as the page number with a fixed page size of 15, and shows the loading
    * dialog before the request.
    */
   public final void loadIssueRecords() {
      this.showLoadingDialog();
      LotteryRecordRequest recordRequest = new LotteryRecordRequest();
      recordRequest.setLotteryId(this.lotteryId);
      recordRequest.setPageNum(this.issuePageNum);
      recordRequest.setPageSize(15);
      this.presenter.fetchIssueRecords(recordRequest);
   }

   /**
    * For each order, the loop adds up the stakes and the odds, collects the distinct info strings,
    * and keeps every odds value in order. After the loop, betAmount holds only the last order's
    * stake. For example, orders of 10 at 1.9 and 10 at 2.1 give a count of 2, a total of 20.0 and
    * winnings of 4.0 × 10 = 40.00.
    */
   public final void updateBettingSummary() {
      int betOrderCount = this.bettingOrders.size();
      double betAmount = 0.0;
      double totalOdds = 0.0;
      double totalBetAmount = 0.0;
      HashSet<String> uniqueGameNumbers = new HashSet<>();
      ArrayList<Double> oddsList = new ArrayList<>();

      for (BettingOrderItem order : (ArrayList<BettingOrderItem>) this.bettingOrders) {
         betAmount = Double.parseDouble(order.getBetAmount());
         totalBetAmount += Double.parseDouble(order.getBetAmount());
         totalOdds += Double.parseDouble(order.getGameModel().getOdds());
         // The HashSet counts duplicate info strings once for the combination count, while
         // oddsList keeps an entry for every order.
         uniqueGameNumbers.add(order.getGameModel().getInfo());
         oddsList.add(Double.parseDouble(order.getGameModel().getOdds()));
      }

      double potentialWinnings = totalOdds * betAmount;

      // Linked bets: each combination pays out at its lowest odds
      if (BetCalculator.isConsecutiveGame(this.currentGameName)) {
         // In the linked case the count becomes the number of combinations of the distinct numbers
         // for the current combination size, and the total is the first order's stake times that
         // count.
         betOrderCount = BetCalculator.countCombinations(uniqueGameNumbers, this.getConsecutiveCount());
         totalBetAmount = Double.parseDouble(((BettingOrderItem) this.bettingOrders.get(0)).getBetAmount()) * betOrderCount;
         int combinationSize = this.getConsecutiveCount();
         double minOddsSum = 0.0;
         ArrayList<List<Double>> minOddsList = new ArrayList<>();
         // BetCalculator.combine fills minOddsList from oddsList, using a buffer whose length is
         // the combination size. The lowest odds of each resulting list are then summed.
         BetCalculator.combine(oddsList, new double[combinationSize], 0, 0, minOddsList);

         for (List<Double> combination : minOddsList) {
            double currentMin = combination.get(0); // Start with the first odd as the current min
            for (double odd : combination) {
               if (odd < currentMin) {
                  currentMin = odd;
               }
            }
            minOddsSum += currentMin;
         }

         // Example: 3 combinations with a stake of 10 whose lowest odds are 2.0, 2.0 and 3.0 give
         // a sum of 7.0, so the winnings are 70 − 30 = 40.00.
         potentialWinnings = minOddsSum * betAmount - betAmount * betOrderCount;
      }


      // The total is printed as a raw double, for example 20.0, while the winnings use two
      // decimals, for example 40.00. Both values are in yellow font.
      this.confirmStatusText.setText(Html.fromHtml("已选" + betOrderCount + "注，共计<font color=#ffff00>" + totalBetAmount + "</font>元，预期可获<font color=#ffff00>" + new DecimalFormat("#0.00").format(potentialWinnings) + "</font>元"));
   }

   /**
    * Builds six chips worth 2, 5, 10, 50, 100 and 500. Each chip is paired by index with its
    * selected and unselected icons, so the two lists must keep the same length and order. The
    * first chip starts flagged.
    */
   public final void initChipAdapter() {
      ArrayList<BettingAccountItem> chipItems = new ArrayList<>();
      List<Pair> chipRadioIcons = Arrays.asList(
              new Pair(R.mipmap.icon_chip_2, R.mipmap.icon_chip_unclick_2),
              new Pair(R.mipmap.icon_chip_5, R.mipmap.icon_chip_unclick_5),
              new Pair(R.mipmap.icon_chip_10, R.mipmap.icon_chip_unclick_10),
              new Pair(R.mipmap.icon_chip_50, R.mipmap.icon_chip_unclick_50),
              new Pair(R.mipmap.icon_chip_100, R.mipmap.icon_chip_unclick_100),
              new Pair(R.mipmap.icon_chip_500, R.mipmap.icon_chip_unclick_500)
      );
      List<String> chipValues = Arrays.asList("2", "5", "10", "50", "100", "500");

      for (int chipIndex = 0; chipIndex < chipValues.size(); ++chipIndex) {
         BettingAccountItem chipItem = new BettingAccountItem();
         chipItem.setAccount(chipValues.get(chipIndex));
         chipItem.setChip(chipRadioIcons.get(chipIndex));
         if (chipIndex == 0) {
            chipItem.setFlag(true);
         }
         chipItems.add(chipItem);
      }

      RecordAdapter adapter = new RecordAdapter(chipItems, 20);
      this.accountRecycler.setAdapter(adapter);
      // The chip adapter goes on accountRecycler. ChipSelectListener gets the chip list and the
      // adapter, so it can change which chip is flagged.
      adapter.itemListener = new ChipSelectListener(this, chipItems, adapter, 1);
   }

   /**
    * Depends on gameItemsFragment, which selectGameTab assigns just before calling this. It clears
    * the pending orders and the fragment's selected items, then refreshes whichever of the
    * fragment's adapters exist.
    */
   public final void resetFragmentItems() {
      this.bettingOrders.clear();
      CommonLotteryItemsFragment gameFragment = this.gameItemsFragment;
      gameFragment.selectedItems.clear();
      RecyclerView.Adapter betTypeAdapter = gameFragment.methodsAdapter;
      if (betTypeAdapter != null) {
         betTypeAdapter.notifyDataSetChanged();
      }

      RecyclerView.Adapter itemAdapter = gameFragment.itemsAdapter;
      if (itemAdapter != null) {
         itemAdapter.notifyDataSetChanged();
      }

      RecyclerView.Adapter subItemAdapter = gameFragment.groupsAdapter;
      if (subItemAdapter != null) {
         // The removal notice covers as many rows as the first group has game models. ℛ is then
         // called with that same model list, so the groups list must have at least one entry
         // whenever groupsAdapter is set.
         subItemAdapter.notifyItemRangeRemoved(0, ((GameGroupModel)gameFragment.groups.get(0)).getGameModels().size());
         subItemAdapter.ℛ(((GameGroupModel)gameFragment.groups.get(0)).getGameModels());
      }

   }
}
