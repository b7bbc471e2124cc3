package appUtil;

/**
 * What a screen does when its toolbar's navigation icon is tapped.
 */
public interface BaseBarNavigation {
    void navigationToDo();
}
