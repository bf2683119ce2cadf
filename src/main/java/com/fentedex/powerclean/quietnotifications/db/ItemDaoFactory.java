/*
 * Process-wide singleton that hands out ItemDao objects by numeric type.
 */
package com.fentedex.powerclean.quietnotifications.db;

import java.util.HashMap;
import java.util.Map;

public class ItemDaoFactory {

    private static ItemDaoFactory instance = new ItemDaoFactory();

    private ItemDaoFactory() {
    }


    private Map    daos     = new HashMap();

    private NotificationItemDao newItemDao() {
        return new NotificationItemDao();
    }

    public static ItemDaoFactory getInstance() {
        return instance;
    }

    /**
     * Looks in the map first, keyed by the boxed type; on a miss, type 1 yields a new
     * NotificationItemDao and every other type returns null.
     */
    public ItemDao createItemDao(int type) {
        ItemDao dao = (ItemDao) daos.get(type);
        if (dao == null) {
            switch (type) {
                case 1:
                    dao = newItemDao();
                    break;
                default:
                    break;
            }
        }

        return dao;
    }

}
