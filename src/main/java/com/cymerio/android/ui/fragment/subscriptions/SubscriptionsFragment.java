/*
 * Lists the stored notification subscriptions through a row adapter and shows an empty label when
 * there are none. The adapter is given the business context's own subscription list. It calls back
 * into this fragment for an event each time a row is bound.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class SubscriptionsFragment extends FragmentTemplate implements FwkUIActionEvtFactory<SubscriptionsActionEvt> {

    private ListView listViewSubscriptions;

    public static SubscriptionsFragment newInstance() {
        return new SubscriptionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, R.layout.fragment_subscriptions);

        listViewSubscriptions = rootView.findViewById(R.id.listSubscriptions);

        // manage empty label visibility
        final TextView textEmpty = rootView.findViewById(R.id.textEmpty);
        // The label is set once per view creation; after a removal the action reopens this
        // fragment, so it is set again.
        textEmpty.setVisibility(RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().isEmpty() ? View.VISIBLE : View.GONE);

        listViewSubscriptions.setAdapter(new SubscriptionsRowAdapter(getContext(), this, RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions()));

        return rootView;
    }

    @Override
    public SubscriptionsActionEvt createUiActionEvent() {
        // Only the list view is filled here; the row click listener adds the subscription.
        final SubscriptionsActionEvt actionEvt = new SubscriptionsActionEvt(this);
        actionEvt.setListViewSubscriptions(listViewSubscriptions);
        return actionEvt;
    }
}
