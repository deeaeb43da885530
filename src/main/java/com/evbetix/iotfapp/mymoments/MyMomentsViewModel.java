/*
 * Loads moments for the given cid and aid and exposes them as LiveData. The loader is called with
 * a callback; each response entry becomes a definition named from the shared catalog and filed
 * into it, and the catalog is then published. An empty body or a failure publishes null instead.
 * loader must be assigned before fetchMoments runs, or that call throws a NullPointerException.
 */
package com.evbetix.iotfapp.mymoments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.MyMomentsResponseModel;
import com.evbetix.iotfapp.model.smartcar.DortelorDefinitions;
import com.evbetix.iotfapp.utils.SegmentCatalog;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class MyMomentsViewModel extends ViewModel
        implements ViewModelRouter.Builder {

    private MutableLiveData<SegmentCatalog> moments;
    /**
     * One catalog instance lives as long as the view model and is filled by every fetch; it is
     * never recreated here.
     */
    private SegmentCatalog fetcher;
    public MyMomentsLoader loader;

    public MyMomentsViewModel() {

        moments = new MutableLiveData<>();
        fetcher = new SegmentCatalog();

    }

    @Override
    public void configure(ViewModelRouter router) {

        router.openMyMoments(this);
    }

    /**
     * Returns the same LiveData on every call, and its value is set later from the callback.
     */
    public LiveData<SegmentCatalog> fetchMoments(String cid, String aid) {

        loader.loadMyMoments(cid,
                aid,
                new MyMomentsLoader.Builder() {
                    @Override
                    public void onResponse(Response<ArrayList<MyMomentsResponseModel>> response) {

                        if (response.body() != null) {

                            for (int i = 0; i < Objects.requireNonNull(response.body()).size(); i++) {

                                String segmentDefID = (Objects.requireNonNull(response.body())).get(i).getSegmentDefinitionId();
                                String momentDescription = (Objects.requireNonNull(response.body())).get(i).getMomentDescription();
                                // The display name is looked up before the definition is
                                // categorized.
                                String segmentName = fetcher.getDisplayName(segmentDefID);

                                DortelorDefinitions definitions = new DortelorDefinitions(segmentDefID, segmentName, momentDescription);
                                fetcher.categorizeDefinition(definitions);
                            }

                            // Publishes the whole catalog object, not only the entries from this
                            // response.
                            moments.setValue(fetcher);
                        } else {
                            // Observers must handle null, which means no data for this fetch.
                            moments.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                        moments.setValue(null);
                    }
                });
        return moments;

    }

}
