/*
 * Builds the home screen list from HomeBaseModule entries by forwarding every RecyclerView
 * callback to an AdapterDelegatesManager. The constructor registers ten delegates, each built with
 * a distinct integer from 0 to 9. For each position, the manager decides which delegate gives the
 * view type, creates the holder and binds it. The video delegate is also kept in a field so the
 * hosting screen can pass pause and release calls through to it.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.delegate.ActiveDelegate;
import cn.ixbetec.delegate.GameDelegate;
import cn.ixbetec.delegate.HomeBannerDelegate;
import cn.ixbetec.delegate.ListVideoDelegate;
import cn.ixbetec.delegate.LotteryDelegate;
import cn.ixbetec.delegate.TimeAdmireDelegate;
import cn.ixbetec.delegate.TimeBookDelegate;
import cn.ixbetec.delegate.TopicDelegate;
import cn.ixbetec.delegate.WeatherDelegate;
import cn.ixbetec.delegate.WonderfulTimeDelegate;

import com.hannesdorfmann.adapterdelegates.AdapterDelegatesManager;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter {
	/**
	 * The caller's list is stored as is, so later changes to it show up once the adapter is
	 * notified.
	 */
	private List<HomeBaseModule> modules;
	private AdapterDelegatesManager<List<HomeBaseModule>> delegates;
	private final ListVideoDelegate videoDelegate;

	public HomePageAdapter(List<HomeBaseModule> modules) {
		this.modules = modules;

		delegates = new AdapterDelegatesManager<>();
		delegates.addDelegate(new HomeBannerDelegate(3));
		videoDelegate = new ListVideoDelegate(4);
		delegates.addDelegate(videoDelegate);
		delegates.addDelegate(new TimeBookDelegate(1));
		delegates.addDelegate(new TimeAdmireDelegate(0));
		delegates.addDelegate(new WonderfulTimeDelegate(9));
		delegates.addDelegate(new LotteryDelegate(6));
		delegates.addDelegate(new WeatherDelegate(5));
		delegates.addDelegate(new GameDelegate(7));
		delegates.addDelegate(new TopicDelegate(2));
		delegates.addDelegate(new ActiveDelegate(8));
	}

	public void setVideoAutoPlay(boolean autoPlay) {
		// The flag is passed unchanged to ListVideoDelegate.pauseVideo.
		if (videoDelegate != null)
			videoDelegate.pauseVideo(autoPlay);
	}

	public void releaseVideo() {
		if (videoDelegate != null)
			videoDelegate.releaseVideo();
	}

	@Override
	public int getItemViewType(int position) {
		return delegates.getItemViewType(modules, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return delegates.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		delegates.onBindViewHolder(modules, position, holder);
	}

	@Override
	public int getItemCount() {
		// The count follows the module list directly, one row per module.
		return modules.size();
	}
}
