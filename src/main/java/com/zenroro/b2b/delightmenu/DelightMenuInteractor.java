package com.zenroro.b2b.delightmenu;

import com.google.gson.Gson;
import com.zenroro.b2b.core.interactors.BaseInteractor;
import com.zenroro.b2b.core.interactors.exceptions.RequestException;

import java.util.List;

import app.services.EventBus;
import rx.Scheduler;
import rx.Subscriber;

public class DelightMenuInteractor extends BaseInteractor<List<DelightMenuItem>, Void> {
    private static DelightMenuInteractor instance;

    public DelightMenuInteractor(Void input, Scheduler scheduler, final Subscriber<List<DelightMenuItem>> subscriber) {
        super(input, scheduler, subscriber);
    }

    public static DelightMenuInteractor getInstance(Void input, Scheduler scheduler, final Subscriber<List<DelightMenuItem>> subscriber) {
        if (instance == null) {
            instance = new DelightMenuInteractor(input, scheduler, subscriber);
        } else {
            instance.subscribe(subscriber, input);
        }
        return instance;
    }

    @Override
    protected List<DelightMenuItem> process(final Void input) throws RequestException {
        NavTreeResponse navTreeResponse;
        if (result != null && result.size() != 0) {
            return result;
        }

        // The menu response is cached in preferences; only hit the network when no cached copy exists
        String delightMenu = EventBus.getPreferences().getString("DELIGHT_PREFERENCE", null);
        Gson gson = new Gson();
        if (delightMenu == null || delightMenu.isEmpty()) {
            navTreeResponse = (NavTreeResponse) execute(EventBus.getApiService().getDelightMenu()).body();
            EventBus.getPreferences().putString("DELIGHT_PREFERENCE", gson.toJson(navTreeResponse));
        } else {
            navTreeResponse = gson.fromJson(delightMenu, NavTreeResponse.class);
        }

        DelightMenuMapper delightMenuMapper = new DelightMenuMapper();
        result = delightMenuMapper.buildDelightMenuItems(navTreeResponse.getData());
        return result;
    }
}
