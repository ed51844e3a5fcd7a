package com.cyderex.broono.oo.ad.tool;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADServersTest {

    @Test
    public void handsItsListenerAnAdIndexAsSoonAsStarted() throws Exception {
        ADServers service = Robolectric.buildService(ADServers.class).create().get();
        final BlockingQueue<Integer> shown = new ArrayBlockingQueue<Integer>(4);
        service.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int ADNumber) {
                shown.add(ADNumber);
            }
        });
        service.starADTime();

        Integer index = shown.poll(2, TimeUnit.SECONDS);
        assertTrue(index >= 0 && index < new fragmentsADList().getFragmentsADList().size());
    }
}
