/*
 * Shows list rows of Movies20Bean items with a poster, title, quality badge, rating, status text
 * and header label, and routes each tap by item fields and an itemType supplied with the data.
 * setDatas must run before binding. It stores the title, list id, video type, item type and scene
 * name that the click handlers pass to event reports and to SearchMovieActivity or
 * NavigationHelper. Items with open_type "1" open a search page, and the others are dispatched on
 * m_type and itemType. When itemType is "6", each row also shows a subscribe control whose state
 * comes from MovieRecordManager's local records and is updated through saveTrailer.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.LocalRecord;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private LayoutInflater inflater;
	private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
	private final int screenWidth;
	private Activity context;
	/**
	 * These row-context fields stay null until setDatas sets them. Bind and the click handlers
	 * read them.
	 */
	private String tilte;
	private String mlistId;
	private String videoType;
	private String scename;
	private String itemType;
	private String tabName;

	public MovieListAdapter2(Activity context,String tabName)
	{
		this.context = context;
		this.tabName=tabName;
		// The screen width is read once, and every holder created later sizes its poster from it.
		screenWidth = ScreenUtils2.getScreenWidth(context);
	}


	@Override
	public int getItemCount()
	{
		return datas.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		if(datas.size() > 0)
		{
			// As in the other list adapters, the type is the parsed id, or 0 for an empty id.
			// onCreateViewHolder ignores it, so all rows share one layout while RecyclerView pools
			// holders per type.
			return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
		}
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		if(holder instanceof MovieListViewHolder)
		{
			setHolder_SearHolder((MovieListViewHolder)holder, position);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		if(inflater == null)
		{
			inflater = LayoutInflater.from(context);
		}
		View view = inflater.inflate(R.layout.d16collins_encoding, parent, false);
		return new MovieListViewHolder(view);
	}


	private void setHolder_SearHolder(final MovieListViewHolder holder, int position)
	{

		final MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);
		
		holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		// 1. 设置标题与图片
		holder.titleText.setText(bean.getTitle());
		ImageLoader.loadImage(UiHelper.getAppContext(), holder.posterImage, bean.getCover(), R.drawable.y12ignored_header);
		
		// 2. 处理角标
		if (TextUtils.equals(bean.getQuality(), StringDecoder.decodeText(new byte[]{}, new byte[]{}))) 
		{
			// The badge shows only when the quality equals the StringDecoder text. The else branch
			// hides it, which also resets a recycled row.
			holder.qualityBadge.setVisibility(View.VISIBLE);
		} 
		else 
		{
			holder.qualityBadge.setVisibility(View.GONE);
		}

		// 3. 按 Open Type 区分处理
		if (TextUtils.equals(bean.getOpen_type(), "1")) 
		{
			// Open type 1：隐藏评分和标签
			holder.rateText.setVisibility(View.GONE);
			// The status line shows the item count followed by a table string, using the default
			// typeface and the same color as series rows.
			holder.headerText.setVisibility(View.GONE);
			holder.statusText.setTextColor(context.getResources().getColor(R.color.aDn));
			holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
			holder.statusText.setText(bean.getCnts()+" "+StringDecoder.getTable().getString(740));
			holder.statusText.setTypeface(Typeface.DEFAULT);

			// Open type 1：跳转到特定页面
			holder.itemView.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(final View v) 
				{
					if (ClickGuard.isRapidClick())
					{
						return;
					}

					// The event is reported before the search page opens. The page gets this
					// item's own id and title.
					EventReporter.reportEightText(tabName,"6", bean.getId(), bean.getTitle(),
							"5",
							scename, mlistId, tilte);

					SearchMovieActivity.startMyActivity(context,
							bean.getId()+"",
							bean.getTitle(),
							StringDecoder.decodeText(new byte[]{}, new byte[]{}),
							itemType,
							"7",
							false, tabName);
				}
			});
		} 
		else 
		{
			// 其他 Open type：显示评分和更新信息
			holder.rateText.setVisibility(View.VISIBLE);
			// Both rating views are shown first so that a recycled row that had them hidden is
			// reset. An empty rate then hides the whole rating layout.
			holder.rateLayout.setVisibility(View.VISIBLE);

			if(TextUtils.isEmpty(bean.getRate()))
			{
				holder.rateLayout.setVisibility(View.GONE);
			}
			else if(bean.getRate().length() == 1)
			{
				// 单数字手动补 "." + "0"（例如 Rate = "7" 变 "7.0"）
				bean.setRate(bean.getRate() + ".0");
			}

			// Because ".0" was written back into the bean, later binds see three characters and do
			// not append again.
			holder.rateText.setText(bean.getRate());

			// Items whose m_type_2 contains the StringDecoder text show ss_eps in the status line,
			// and the header depends on update. An empty value or "0" hides the header. "1" and
			// "2" each set one label. "3" sets another label and also prefixes the status line.
			// Any other value shows the header without setting its text here.
			if (bean.getM_type_2().contains(StringDecoder.decodeText(new byte[]{}, new byte[]{})))
			{ 
				holder.statusText.setText(bean.getSs_eps());
				holder.statusText.setTextColor(context.getResources().getColor(R.color.aDn));
				
				if (TextUtils.isEmpty(bean.getUpdate()) || TextUtils.equals(bean.getUpdate(), "0")) 
				{
					holder.headerText.setVisibility(View.GONE);
				} 
				else
				{
					holder.headerText.setVisibility(View.VISIBLE);
					// 按 update 字段展示状态标签
					if (TextUtils.equals(bean.getUpdate(), "1")) 
					{
						holder.headerText.setText(StringDecoder.getTable().getString(1332));
					} 
					else if (TextUtils.equals(bean.getUpdate(), "2")) 
					{
						holder.headerText.setText(StringDecoder.getTable().getString(1328));
					} 
					else if (TextUtils.equals(bean.getUpdate(), "3")) 
					{
						holder.statusText.setText(StringDecoder.getTable().getString(1330)+" "+bean.getSs_eps());
						holder.headerText.setText(StringDecoder.getTable().getString(1329));
					}
				}
			} 
			else 
			{
				holder.headerText.setVisibility(View.GONE);
				// For other items the header is hidden, and the status line shows the quality
				// prefixed by a table string chosen by update "1" or "2". Any other update value
				// clears the status line.
				holder.statusText.setTextColor(context.getResources().getColor(R.color.aIL));

				if (TextUtils.equals(bean.getUpdate(), "1")) 
				{
					holder.statusText.setText(StringDecoder.getTable().getString(1330)+" "+bean.getQuality());
				} 
				else if (TextUtils.equals(bean.getUpdate(), "2")) 
				{
					holder.statusText.setText(StringDecoder.getTable().getString(1333)+" "+bean.getQuality());
				} 
				else 
				{
					holder.statusText.setText("");
				}
			}
			// 其他 Open type 的点击逻辑
			holder.itemView.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					if (ClickGuard.isRapidClick())
					{
						return;
					}

					// The tap is compared against two StringDecoder texts in turn. An item
					// matching neither does nothing beyond the rapid-click check.
					if (TextUtils.equals(bean.getM_type(), StringDecoder.decodeText(new byte[]{}, new byte[]{})))
					{
						EventReporter.reportEightText(tabName,"6", bean.getId(), bean.getTitle(),
								"1",
								scename, mlistId, tilte);

						// In the first case itemType picks the target. "1" and "4" play and
						// finish. "2" opens the search page with the list title and video type.
						// "6" opens the trailer page. Any other value only reports the event.
						if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")) 
						{
							
							NavigationHelper.playDownloadedAndFinish(context,"" + bean.getId(), bean.getTitle(), 1, 9 , "", "", false);
						} 
						else if (TextUtils.equals(itemType, "2")) 
						{
							SearchMovieActivity.startMyActivity(context,
									bean.getId()+""
									, tilte
									, videoType
									, itemType
									, "" + "1", tabName);
						} 
						else if(TextUtils.equals(itemType, "6"))
						{
							NavigationHelper.openTrailerPage(context,"" + bean.getId(), bean.getTitle());
						}
					} 
					else if (TextUtils.equals(bean.getM_type(), StringDecoder.decodeText(new byte[]{}, new byte[]{})))
					{
						// The second case reports with source "2", then plays through
						// playAndFinish.
						EventReporter.reportEightText(tabName,"6", bean.getId(), bean.getTitle(),
								"2",
								scename, mlistId,
								tilte);

						NavigationHelper.playAndFinish(context, "" + bean.getId(), "", "", 9, 2, bean.getTitle(),4, "", "", false);
					}
				}
			});
		}

		// 4. 处理订阅按钮（仅 itemType 为 6 时）
		if (TextUtils.equals(itemType, "6")) 
		{
			// These views are shown only when itemType is "6". The else branch hides them, so
			// recycled rows do not keep them. The subscription state is read again on every bind.
			holder.subscribeText.setVisibility(View.VISIBLE);
			holder.trailerIcon.setVisibility(View.VISIBLE);
			// 初始化订阅状态
			setSubscribeType(bean, holder.subscribeText, holder.trailerIcon);
			
			holder.subscribeText.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					if (ClickGuard.isRapidClick())
					{
						return;
					}

					saveTrailer(bean, holder.subscribeText, holder.trailerIcon);
				}
			});
		} 
		else 
		{
			holder.subscribeText.setVisibility(View.GONE);
			holder.trailerIcon.setVisibility(View.GONE);
		}
	}


	private class MovieListViewHolder extends RecyclerView.ViewHolder
	{
		RelativeLayout posterContainer;
		ImageView posterImage;
		LinearLayout rateLayout;
		TextView rateText;
		TextView titleText;
		TextView statusText;
		LinearLayout bottomLayout;
		TextView qualityBadge;
		TextView headerText;
		TextView subscribeText;

		ImageView trailerIcon;
		
		public MovieListViewHolder(View view)
		{
			super(view);

			headerText = (TextView) view.findViewById(R.id.daGJ);
			posterContainer = (RelativeLayout) view.findViewById(R.id.dlRl);
			posterImage = (ImageView) view.findViewById(R.id.doJO);
			rateText = (TextView) view.findViewById(R.id.dcXZ);
			titleText = (TextView) view.findViewById(R.id.dgJW);
			statusText = (TextView) view.findViewById(R.id.dnlR);
			bottomLayout = (LinearLayout) view.findViewById(R.id.dFUI);
			rateLayout = (LinearLayout) view.findViewById(R.id.dHcF);
			subscribeText = (TextView) view.findViewById(R.id.dHNR);
			qualityBadge = (TextView) view.findViewById(R.id.dfVO);
			
			// This is the initial label. For itemType "6" rows, setSubscribeType overwrites it on
			// bind.
			subscribeText.setText(StringDecoder.getTable().getString(471));
			trailerIcon = (ImageView) view.findViewById(R.id.dlAv);
			
			
			// Rows are sized in integer math. The height is a third of the width left after a 180
			// px margin (140 px on a 720 px screen), times 268/182. The width is then 87/115 of
			// the height (90/115 on a 720 px screen). At 1080 px: 900/3 = 300, 300*268/182 = 441,
			// and 441*87/115 = 333. At 720 px: 580/3 = 193, giving a height of 284 and a width of
			// 222.
			int rHeight = (screenWidth-180)/3 * 268/182;
			if(screenWidth==720){
				rHeight = (screenWidth-140)/3 * 268/182;
			}

			ViewGroup.LayoutParams layoutParams = posterContainer.getLayoutParams();
			if(screenWidth==720){
				layoutParams.width = rHeight*90/115;
			}else {
				layoutParams.width = rHeight*87/115;
			}
			layoutParams.height = rHeight;
			posterContainer.setLayoutParams(layoutParams);

		}
	}


	/**
	 * The row context is stored before the items are replaced. A null or empty list still updates
	 * the context and leaves the adapter empty. No notification is sent.
	 */
	public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas,String tilte,String mlistId,
			String videoType,String itemType,String scename)
	{
		this.tilte = tilte;
		this.mlistId = mlistId;
		this.videoType = videoType;
		this.scename = scename;
		this.itemType = itemType;
		this.datas.clear();
		if(datas != null && datas.size() > 0)
		{
			this.datas.addAll(datas);
		}
	}

	private void saveTrailer(final MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean,TextView subscribeText, ImageView trailerIcon)
	{
		try
		{
			// A local record with videofrom 0 is built from the bean's id, cover and title and
			// handed to MovieRecordManager. Whether the item then counts as subscribed is read
			// back afterwards, and that result picks event code 12 or 13.
			LocalRecord localRecord=new LocalRecord();
			localRecord.videofrom = 0;
			localRecord.movieId=bean.getId();
			localRecord.postUrl=bean.getCover();
			localRecord.title=bean.getTitle();
			MovieRecordManager.getInstance().saveLocalRecord(localRecord);

			if(MovieRecordManager.getInstance().isLocalRecord(localRecord.movieId))
			{
				EventReporter.reportIntTextsLong(12,
						bean.getId(),"","","",3,"","","","");
				// Only on subscription: a preferences flag is set to true and an event is posted
				// on RxBus for any subscribers.
				SpUtils2.putBoolean2(UiHelper.getAppContext(), StringConstants.KEY_TRAILER_SUBSCRIBED, true);
				RxBus.getDefault().post(StringConstants.EVENT_TRAILER_SUBSCRIBED);
			}
			else
			{
				EventReporter.reportIntTextsLong(13,
						bean.getId(),"","","",3,"","","","");
			}
			// The button is redrawn from the stored state. An exception anywhere above skips this
			// and leaves the old look.
			setSubscribeType(bean,subscribeText,trailerIcon);
		}
		catch (Exception e)
		{

		}
	}

	private void setSubscribeType(final MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean, TextView subscribeText, ImageView trailerIcon)
	{
		// The selected state, the text and the color all follow whether a local record exists for
		// this id.
		boolean isSubscribed = MovieRecordManager.getInstance().isLocalRecord(bean.getId());
		subscribeText.setSelected(isSubscribed);

		if(isSubscribed)
		{
			subscribeText.setText(StringDecoder.getTable().getString(471));
			subscribeText.setTextColor(UiHelper.getColor(R.color.agf));
		}
		else
		{
			subscribeText.setText(StringDecoder.getTable().getString(292));
			subscribeText.setTextColor(UiHelper.getColor(R.color.adx));
		}
	}




}
