/*
 * Loads the delight menu rows once and reuses them: the shared interactor returns its last
 * non-empty result, otherwise reads the menu JSON from app preferences or, when none is stored,
 * fetches it from the UI API and stores it, then maps the parsed data with DelightMenuMapper.
 */
package com.zenroro.b2b.delightmenu;

import com.google.gson.Gson;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;

import java.util.List;

import com.zenroro.b2b.core.APPNucleus;
import rx.Scheduler;
import rx.Subscriber;

public class DelightMenuInteractor extends AbstractProcessor<List<DelightMenuItem>, Void> {
    private static DelightMenuInteractor instance;

    public DelightMenuInteractor(Void input, Scheduler scheduler, final Subscriber<List<DelightMenuItem>> subscriber) {
        super(input, scheduler, subscriber);
    }

    /**
     * The first call builds the shared instance around this subscriber; later calls keep it and
     * pass the new subscriber and input to subscribe, so callers share its cached result.
     */
    public static DelightMenuInteractor getInstance(Void input, Scheduler scheduler, final Subscriber<List<DelightMenuItem>> subscriber) {
        if (instance == null) {
            instance = new DelightMenuInteractor(input, scheduler, subscriber);
        } else {
            instance.subscribe(subscriber, input);
        }
        return instance;
    }

    @Override
    protected List<DelightMenuItem> process(final Void input) throws InteractionException {
        NavTreeResponse navTreeResponse;
        // A non-empty earlier result skips both preferences and network.
        if (result != null && result.size() != 0) {
            return result;
        }

        // The menu response is cached in preferences; only hit the network when no cached copy exists
        String delightMenu = APPNucleus.getAppPreferences().getString("DELIGHT_PREFERENCE", null);
        Gson gson = new Gson();
        if (delightMenu == null || delightMenu.isEmpty()) {
            navTreeResponse = (NavTreeResponse) execute(APPNucleus.getUiAPIClient().getDelightMenu()).body();
            APPNucleus.getAppPreferences().put("DELIGHT_PREFERENCE", gson.toJson(navTreeResponse));
        } else {
            navTreeResponse = gson.fromJson(delightMenu, NavTreeResponse.class);
        }

        DelightMenuMapper delightMenuMapper = new DelightMenuMapper();
        result = delightMenuMapper.buildDelightMenuItems(navTreeResponse.getData());
        return result;
    }
}
