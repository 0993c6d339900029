/*
 * Binds Tweet items into list rows. getView inflates a row only when there is none to reuse and
 * caches its child views in a ViewHolder kept as the view tag. On each bind it requests the avatar
 * from AsyncDrawableLoader, fills in the name, screen name and relative date, and colours
 * mentions, hashtags and links in the text with linkColor. Row ids come from status ids, and
 * hasStableIds tells the list they stay fixed per item; every row whose tweet lacks a status
 * shares -1.
 */
package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import twitter4j.HashtagEntity;
import twitter4j.URLEntity;
import twitter4j.UserMentionEntity;

public final class TweetListAdapter extends ArrayAdapter {
	private final LayoutInflater inflater;
	private Context context;
	private int layoutId;
	private int descriptionId;
	private int dateId;
	private int thumbnailId;
	private int nameId;
	private int screenNameId;
	private Bitmap defaultImage = null;
	private boolean imagesEnabled = false;
	private ListView listView;
	private AsyncDrawableLoader imageLoader;
	/**
	 * Colour for entity spans, read from secondary_color in the constructor.
	 */
	private int linkColor;

	public TweetListAdapter(Context context, ArrayList tweets, ListView listView) {
		super(context, R.layout.twitter_list_row, R.id.twitter_description, tweets);
		imageLoader = AsyncDrawableLoader.create();
		this.context = context;
		// Cache the LayoutInflate to avoid asking for a new one each time.
		this.inflater = LayoutInflater.from(context);
		this.layoutId = R.layout.twitter_list_row;
		this.descriptionId = R.id.twitter_description;
		this.dateId = R.id.twitter_date;
		this.thumbnailId = R.id.thumbnail;
		this.nameId = R.id.twitter_name;
		this.screenNameId = R.id.twitter_screenname;
		this.listView = listView;
		int color;
		Resources resources = context.getResources();
		// Falls back to this fixed opaque colour when there are no resources or secondary_color is
		// missing.
		color = 0xFF0084C1;
		if (resources != null) {
			try {
				color = resources.getColor(R.color.secondary_color);
			} catch (Resources.NotFoundException e) {
				color = 0xFF0084C1;
			}
		}
		linkColor = color;
	}

	/**
	 * Colours one entity range. Offsets that run past the original text length are shifted left so
	 * the span ends at that length: with length 20 and an entity at 15..23 the adjuster is 3, and
	 * the span covers 12..20. Negative offsets are skipped, and a range that setSpan rejects with
	 * IndexOutOfBoundsException is dropped silently.
	 */
	private void applyEntitySpan(Spannable t, int entityStart, int entityEnd, int lengthBeforeModifications) {
		if (t != null) {
			if ((entityStart >= 0) && (entityEnd >= 0)) {
				int refangedStart = entityStart;
				int refangedEnd = entityEnd;
				try {
					int adjuster = 0;
					int actualLength = lengthBeforeModifications;
					if (refangedEnd <= actualLength) {
						adjuster = 0;
					} else {
						adjuster = refangedEnd - actualLength;
					}
					t.setSpan(new ForegroundColorSpan(linkColor), refangedStart - adjuster, refangedEnd - adjuster, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (IndexOutOfBoundsException e) {
					// Just ignore
				}
			}
		}
	}

	@Override
	public long getItemId(int position) {
		Tweet tweet = (Tweet) getItem(position);
		if ((tweet != null) && tweet.hasStatus()) {
			return tweet.getId();
		}
		return -1L;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when the list has no row to recycle. The ViewHolder tag saves the
		// findViewById calls on later binds.
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
			if (convertView != null) {
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.nameView = (TextView) convertView.findViewById(nameId);
				viewHolder.screenNameView = (TextView) convertView.findViewById(screenNameId);
				viewHolder.textView = (TextView) convertView.findViewById(descriptionId);
				viewHolder.dateView = (TextView) convertView.findViewById(dateId);
				viewHolder.avatarView = (ImageView) convertView.findViewById(thumbnailId);
				convertView.setTag(viewHolder);
			}
		}
		// Bind the data efficiently with the holder.
		if (convertView != null) {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			Tweet tweet = (Tweet) getItem(position);
			if ((holder != null) && (tweet != null) && tweet.hasStatus()) {
				if (holder.avatarView != null) {
					String profileUrl = "";
					if (tweet.profileImageUrl != null) {
						profileUrl = tweet.profileImageUrl;
					}
					ViewDrawableCallback callback = new ViewDrawableCallback(holder.avatarView, profileUrl);
					// The tag holds the requested URL while a load may still call back. It is
					// cleared when the loader returns a drawable at once.
					holder.avatarView.setTag(profileUrl);
					Drawable d = imageLoader.requestDrawable(profileUrl, callback);
					if (d != null) {
						holder.avatarView.setImageDrawable(d);
						holder.avatarView.setTag(null);
					}
				}
				String userName = tweet.getUserName();
				String displayName = tweet.getScreenName();
				if (!displayName.equals("")) {
					displayName = "@" + displayName;
				}
				// With no user name, the @-prefixed screen name moves into the name view: name ""
				// and screen name "bob" show "@bob" and an empty second line.
				if (userName.equals("")) {
					userName = displayName;
					displayName = "";
				}
				if (holder.nameView != null) {
					holder.nameView.setText(userName);
				}
				if (holder.screenNameView != null) {
					holder.screenNameView.setText(displayName);
				}
				if (holder.textView != null) {
					// The length is taken before setText, so applyEntitySpan can pull ranges
					// beyond it back inside the text. BufferType.SPANNABLE lets getText be cast to
					// Spannable below.
					final int preLength = tweet.getText().length();
					holder.textView.setText(tweet.getText(), TextView.BufferType.SPANNABLE);
					UserMentionEntity[] userMentions = null;
					if (tweet.status != null) {
						userMentions = tweet.status.getUserMentionEntities();
					}
					if (userMentions != null) {
						Spannable t = (Spannable) holder.textView.getText();
						for (UserMentionEntity mention : userMentions) {
							applyEntitySpan(t, mention.getStart(), mention.getEnd(), preLength);
						}
					}
					HashtagEntity[] hashTags = null;
					if (tweet.status != null) {
						hashTags = tweet.status.getHashtagEntities();
					}
					if (hashTags != null) {
						Spannable t = (Spannable) holder.textView.getText();
						for (HashtagEntity tag : hashTags) {
							applyEntitySpan(t, tag.getStart(), tag.getEnd(), preLength);
						}
					}
					URLEntity[] links = null;
					if (tweet.status != null) {
						links = tweet.status.getURLEntities();
					}
					if (links != null) {
						Spannable t = (Spannable) holder.textView.getText();
						for (URLEntity link : links) {
							applyEntitySpan(t, link.getStart(), link.getEnd(), preLength);
						}
					}
				}
				if (holder.dateView != null) {
					Date createdAt = null;
					if (tweet.status != null) {
						createdAt = tweet.status.getCreatedAt();
					}
					// The date is relative to the moment of binding, so it changes only when the
					// row is bound again.
					Date now = new Date();
					if (createdAt != null) {
						holder.dateView.setText(DateFormatter.formatRelative(createdAt, now));
					} else {
						holder.dateView.setText("");
					}
				}
			}
		}
		return convertView;
	}
}
