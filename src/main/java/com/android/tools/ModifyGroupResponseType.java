package com.android.tools;

/**
 * The subclass keeps ServerResponse<String> as a runtime type for JsonParser.
 */
class ModifyGroupResponseType extends TypeToken<ServerResponse<String>> {

    final ModifyGroupResponseListener owner;

    ModifyGroupResponseType(ModifyGroupResponseListener owner) {
        super();
        this.owner = owner;
    }
}
