/*
 * Holds direct references to the eleven TextViews of the item_query_info layout, which sit under a
 * LinearLayout root, so callers can set their text without repeated lookups. A caller gets an
 * instance from inflate, which expands the layout and hands the resulting tree to bind. A caller
 * can also call bind directly on a view that has already been inflated. bind looks up each child
 * by ID in a fixed order, then either builds the binding with all of them or throws naming the
 * first ID it could not find. The constructor is private, so every instance passes through that
 * check.
 */
package com.ht.info.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht.info.manage.R;

public final class ItemQueryInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allday;

  @NonNull
  public final TextView durationStr;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView eventId;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView rrule;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView systemId;

  @NonNull
  public final TextView title;

  private ItemQueryInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView allday,
      @NonNull TextView durationStr, @NonNull TextView endTime, @NonNull TextView eventId,
      @NonNull TextView index, @NonNull TextView location, @NonNull TextView notes,
      @NonNull TextView rrule, @NonNull TextView startTime, @NonNull TextView systemId,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allday = allday;
    this.durationStr = durationStr;
    this.endTime = endTime;
    this.eventId = eventId;
    this.index = index;
    this.location = location;
    this.notes = notes;
    this.rrule = rrule;
    this.startTime = startTime;
    this.systemId = systemId;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the inflater returns the layout root itself rather than the
    // parent; attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.item_query_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that
      // failed. For example, if end_time is absent, the allday and durationStr lookups succeed, id
      // is left at R.id.end_time, and the message names that resource.
      id = R.id.allday;
      TextView allday = rootView.findViewById(id);
      if (allday == null) {
        break missingId;
      }

      id = R.id.durationStr;
      TextView durationStr = rootView.findViewById(id);
      if (durationStr == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.event_id;
      TextView eventId = rootView.findViewById(id);
      if (eventId == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.rrule;
      TextView rrule = rootView.findViewById(id);
      if (rrule == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.system_id;
      TextView systemId = rootView.findViewById(id);
      if (systemId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null; the cast requires the bound root to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemQueryInfoBinding((LinearLayout) rootView, allday, durationStr, endTime,
          eventId, index, location, notes, rrule, startTime, systemId, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
