package com.android.tools;

/**
 * The subclass keeps ServerResponse<String> as a runtime type for JsonParser.
 */
class ModifyDateResponseType extends TypeToken<ServerResponse<String>> {

    final ModifyDateResponseListener owner;

    ModifyDateResponseType(ModifyDateResponseListener owner) {
        super();
        this.owner = owner;
    }
}
