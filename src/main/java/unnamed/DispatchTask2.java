/*
 * Runnable that, when run, passes a stored SendRequest to its DispatchService's dispatcher, aimed
 * at the target that DispatchService.targetOf gives for that service.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {

    public final SendRequest payload;
    public final DispatchService service;

    public DispatchTask2(DispatchService service, SendRequest sendRequest) {
        this.service = service;
        this.payload = sendRequest;
    }

    @Override
    public final void run() {
        // The dispatcher and target are read when run is called, not at construction, so any
        // changes to the service made in between take effect.
        DispatchService esbService = this.service;
        esbService.dispatcher.dispatch(DispatchService.targetOf(esbService), this.payload);
    }
}
