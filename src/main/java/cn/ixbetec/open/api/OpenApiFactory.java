package cn.ixbetec.open.api;

/**
 * Holds the one OpenApi of the SDK, built on first use from the TFOpen config.
 */
public class OpenApiFactory {

    private static volatile OpenApi openApi;

    public static OpenApi getOpenApi() {
        if (openApi == null) {
            synchronized (OpenApiFactory.class) {
                if (openApi == null) {
                    openApi = new OpenApi();
                }
            }
        }
        return openApi;
    }
}
