package app.chat.api;

import co.weldania.core.dao.User;

import java.util.List;

public interface BlockService {


    /**
     * Answers synchronously for the given entity ID.
     */
    boolean isBlocked(String entityID);

    /**
     * Emits the list of currently blocked users.
     */
    sg.p_2<List<User>> getBlockList();

    sg.b_2 blockUser(String entityID);

    sg.b_2 unblockUser(String entityID);
}
