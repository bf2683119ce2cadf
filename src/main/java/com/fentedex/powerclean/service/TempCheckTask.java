/*
 * Timer task that calls the service's temperature checker on each run and cancels the service's
 * timer once enough runs have passed.
 */
package com.fentedex.powerclean.service;

import java.util.TimerTask;

class TempCheckTask extends TimerTask {


        final fentedexService service;

        TempCheckTask( final fentedexService service) {
            super();
            this.service = service;
        }

        @Override
        public void run() {
            try {

                service.tempCheckCount++;
                // Runs 1 to 6 each trigger a check, and run 7 cancels the timer. Exceptions are
                // caught, so a failing check does not end the timer's thread.
                if (service.tempCheckCount > 6) {
                    if (service.tempCheckTimer != null) {
                        service.tempCheckTimer.cancel();
                    }
                } else {
                    if (service.tempChecker != null) {
                        service.tempChecker.scheduledCheckTemp();
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

    }
