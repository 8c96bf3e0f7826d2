/*
 * Holds the feed of posts in memory as a single shared instance and copies it to storage through
 * CircleModelSave. The constructor loads the stored list and uses it if it is not empty. Otherwise
 * it fills the feed with twelve fixed sample posts. It then takes the current user name from
 * StepStore. addPost and addBean put new entries at the head of the list, and renameUser rewrites
 * author names. None of these write to storage, so callers must pass the list to saveBeans for
 * changes to survive a restart.
 */
package com.example.ui.model;

import android.content.Context;
import android.text.TextUtils;

import com.jalleno.seasons.StepStore;
import com.example.ui.bean.CircleBean;
import com.example.ui.bean.DynamicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class for data storage and retrieval
 */
public class CircleModel {
    /**
     * Created lazily by getInstance; after the first call every caller shares this object and its
     * beans list.
     */
    public static CircleModel instance;
    //当前用户的数据
    public String userName = "四季" + "a1158";
    /**
     * Holds the same literal as the id that addPost writes, but addPost does not read this field,
     * so changing it leaves new posts unaffected.
     */
    public String postId = "100000";
    /**
     * Also matches the user id literal in addPost without being read there.
     */
    public String userId = "999999";

    //新动态是否默认展开
    public boolean expandedByDefault = true;
    /**
     * Context from the first getInstance call, kept so saveBeans can rebuild the store if it is
     * gone.
     */
    public Context context;
    public CircleModelSave store;
    //朋友圈数据
    public List<CircleBean.DataBean> beans;

    /**
     * Stored data takes priority over the samples. A stored list with at least one post becomes
     * beans as it is, and an empty or absent one yields the sample posts. For example, saving an
     * empty list stores "[]", which loads back as an empty list, so the samples reappear on the
     * next start.
     */
    public CircleModel(Context context) {
        this.context = context;
        store = new CircleModelSave(context);
        //加载数据
        List<CircleBean.DataBean> list = store.loadBeans();
        if (list.size() > 0) {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            beans.clear();
            beans = list;
        } else {
            if (beans == null) {
                beans = new ArrayList<>();
                addSampleBeans();
            }
        }
        // Runs after loading, so it replaces the field initializer; every post created later by
        // addPost carries this name.
        userName = StepStore.getUserName();
    }

    /**
     * Only the context of the first call is used; later calls return the existing model and ignore
     * their argument. The second null check inside the lock stops two threads that both saw null
     * from each building a model.
     */
    public static CircleModel getInstance(Context context) {
        if (instance == null) {
            synchronized (CircleModel.class) {
                if (instance == null) {
                    instance = new CircleModel(context);
                }
            }
        }
        return instance;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Appends twelve sample posts in a fixed order, each of type 2, collapsed, with one or more
     * files and an empty comment list. It assumes beans is already non-null, as the constructor
     * ensures before calling it.
     */
    public final void addSampleBeans() {
        CircleBean.DataBean b5 = new CircleBean.DataBean();
        b5.setUser_name("飞特那斯");
        b5.setId("100001");
        b5.setUser_id("2022101");
        b5.setType(2);
        b5.setContent("爬山~和疲惫说拜拜");
        b5.setHead_img("icon_circle_1");
        {
            // The braces scope this list so each post can reuse the name files.
            List<String> files = new ArrayList<>();
            files.add("0");
            b5.setFiles(files);
        }
        b5.setExpanded(false);
        b5.setComments_list(new ArrayList<>());
        beans.add(b5);


        CircleBean.DataBean b7 = new CircleBean.DataBean();
        b7.setUser_name("欢心健康");
        b7.setId("100002");
        b7.setUser_id("2022102");
        b7.setHead_img("icon_circle_2");
        b7.setType(2);
        b7.setContent("周末放松~要好好吃饭");
        {
            List<String> files = new ArrayList<>();
            files.add("1");
            b7.setFiles(files);
        }
        b7.setExpanded(false);
        b7.setComments_list(new ArrayList<>());
        beans.add(b7);


        CircleBean.DataBean b9 = new CircleBean.DataBean();
        b9.setUser_name("晨跑小鹿");
        b9.setId("100003");
        b9.setUser_id("2022103");
        b9.setType(2);
        b9.setContent("晨跑结束");
        b9.setHead_img("icon_circle_3");
        {
            List<String> files = new ArrayList<>();
            files.add("2");
            b9.setFiles(files);
        }
        b9.setExpanded(false);
        b9.setComments_list(new ArrayList<>());
        beans.add(b9);

        CircleBean.DataBean b2 = new CircleBean.DataBean();
        b2.setUser_name("一直健身");
        b2.setId("100005");
        b2.setUser_id("2022105");
        b2.setType(2);
        b2.setContent("美味进行时⋯⋯");
        b2.setHead_img("icon_circle_4");
        {
            List<String> files = new ArrayList<>();
            files.add("3");
            files.add("4");
            b2.setFiles(files);
        }
        b2.setExpanded(false);
        b2.setComments_list(new ArrayList<>());
        beans.add(b2);

        CircleBean.DataBean b3 = new CircleBean.DataBean();
        b3.setUser_name("守望幸福");
        b3.setId("100006");
        b3.setUser_id("2022106");
        b3.setType(2);
        b3.setContent("11.17，周四，早上好！没有不可治愈的伤和不能结束的沉沦，所有失去的，会以另一种方式归来。雨后的空气倒是让人感觉特别清新，路边的银杏树经过小雨的清洗夺人眼球的映入眼帘。锻炼一圈回来，全身舒服多了！");
        b3.setHead_img("icon_circle_5");
        {
            List<String> files = new ArrayList<>();
            files.add("5");
            b3.setFiles(files);
        }
        b3.setExpanded(false);
        b3.setComments_list(new ArrayList<>());
        beans.add(b3);

        CircleBean.DataBean b4 = new CircleBean.DataBean();
        b4.setUser_name("赶走小肚");
        b4.setId("100007");
        b4.setUser_id("2022107");
        b4.setType(2);
        {
            List<String> files = new ArrayList<>();
            files.add("6");
            b4.setFiles(files);
        }
        b4.setContent("疯狂卷腹，我的小肚腩到底怎样才能小下去啊。配今日早餐！好爱咖啡");
        b4.setHead_img("icon_circle_6");
        b4.setExpanded(false);
        b4.setComments_list(new ArrayList<>());
        beans.add(b4);

        CircleBean.DataBean b8 = new CircleBean.DataBean();
        b8.setUser_name("鱼鱼");
        b8.setId("100008");
        b8.setUser_id("2022108");
        b8.setType(2);
        {
            List<String> files = new ArrayList<>();
            files.add("7");
            b8.setFiles(files);
        }
        b8.setContent("穿上新买的运动衣，坐在清晨里，微风吹过。每天冥想让心情更平静。最近越来越能够更好的把握自己的情绪了。");
        b8.setHead_img("icon_circle_7");
        b8.setExpanded(false);
        b8.setComments_list(new ArrayList<>());
        beans.add(b8);

        CircleBean.DataBean b6 = new CircleBean.DataBean();
        b6.setUser_name("健身达人");
        b6.setId("100009");
        b6.setUser_id("2022109");
        b6.setType(2);
        {
            List<String> files = new ArrayList<>();
            files.add("8");
            files.add("9");
            files.add("10");
            files.add("11");
            b6.setFiles(files);
        }
        b6.setContent("今天的训练很棒，运动后身体轻盈了很多。希望每周都有时间来攀岩");
        b6.setHead_img("icon_circle_8");
        b6.setExpanded(false);
        b6.setComments_list(new ArrayList<>());
        beans.add(b6);

        CircleBean.DataBean b10 = new CircleBean.DataBean();
        b10.setUser_name("每天睡觉的困困");
        b10.setId("1000010");
        b10.setUser_id("20221010");
        b10.setType(2);
        {
            List<String> files = new ArrayList<>();
            files.add("12");
            files.add("13");
            b10.setFiles(files);
        }
        b10.setContent("沉醉在大自然的创造力中");
        b10.setHead_img("icon_circle_9");
        b10.setExpanded(false);
        b10.setComments_list(new ArrayList<>());
        beans.add(b10);

        CircleBean.DataBean b11 = new CircleBean.DataBean();
        b11.setUser_name("务必减肥");
        b11.setId("1000011");
        b11.setUser_id("20221011");
        b11.setType(2);
        {
            List<String> files = new ArrayList<>();
            files.add("14");
            files.add("15");
            b11.setFiles(files);
        }
        b11.setContent("今天不想训练\n但是还要训练\n我决定今天是休息日加放纵日");
        b11.setHead_img("icon_circle_10");
        b11.setExpanded(false);
        b11.setComments_list(new ArrayList<>());
        beans.add(b11);

        CircleBean.DataBean b12 = new CircleBean.DataBean();
        b12.setUser_name("瑜伽生活");
        b12.setId("1000012");
        b12.setUser_id("20221012");
        b12.setType(2);
        {
            List<String> files = new ArrayList<>();
            files.add("16");
            b12.setFiles(files);
        }
        b12.setContent("打卡四季\n成年人的世界里，除了长胖其他都不容易");
        b12.setHead_img("icon_circle_11");
        b12.setExpanded(false);
        b12.setComments_list(new ArrayList<>());
        beans.add(b12);

        CircleBean.DataBean b13 = new CircleBean.DataBean();
        b13.setUser_name("一定变瘦");
        b13.setId("1000013");
        b13.setUser_id("20221013");
        b13.setType(2);
        {
            List<String> files = new ArrayList<>();
            files.add("17");
            files.add("18");
            files.add("19");
            b13.setFiles(files);
        }
        b13.setContent("每天规律饮食，保持干净碳水、坚持跑步两公里，减掉了5斤了。有点慢继续加油。");
        b13.setHead_img("icon_circle_12");
        b13.setExpanded(false);
        b13.setComments_list(new ArrayList<>());
        beans.add(b13);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Writes the list it is given, which need not be beans.
     */
    public void saveBeans(List<CircleBean.DataBean> list) {
        if (store == null) {
            store = new CircleModelSave(context);
        }
        store.saveBeans(list);
    }

    /**
     * 重命名用户，把旧名字发的动态改成新名字
     */
    public void renameUser(String newName, String oldName) {
        // TextUtils.equals treats two nulls as equal, so a null oldName matches posts with a null
        // name. Every matching post is renamed, not just the first.
        for (int i = 0; i < beans.size(); i++) {
            if (TextUtils.equals(beans.get(i).getUser_name(), oldName)) {
                beans.get(i).setUser_name(newName);
            }
        }
    }

    /**
     * With one or more DynamicsBean items the post gets type 2, and files holds each item's image
     * path in order, so two items give two paths. With an empty list it gets type 1 and files
     * stays unset. A null list throws NullPointerException at list.size().
     */
    public void addPost(String content, List<DynamicsBean> list) {
        CircleBean.DataBean db = new CircleBean.DataBean();
        db.setUser_name(userName);
        db.setId("100000");
        db.setUser_id("999999");
        if (list.size() > 0) {
            db.setType(2);
            List<String> files = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                files.add(list.get(i).getImgPath());
            }
            db.setFiles(files);
        } else {
            db.setType(1);
        }

        db.setComments_list(new ArrayList<>());
        db.setContent(content);
        db.setHead_img("CurrentUser");
        // Sample posts are always collapsed, but new posts follow expandedByDefault, which starts
        // as true.
        db.setExpanded(expandedByDefault);

        addBean(db);
    }

    public void addBean(CircleBean.DataBean bean) {
        // Inserting at index 0 keeps the list newest first, as long as posts arrive through here.
        beans.add(0, bean);//置于首行
    }

    public List<CircleBean.DataBean> getBeans() {
        return beans;
    }
}
