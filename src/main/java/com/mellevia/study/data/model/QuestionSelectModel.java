/*
 * Holds question-selection state for one chapter (a total count, a count per node and the
 * chapter's id pools) and turns it into a random list of question ids. addSelection and
 * removeSelection change a node's count and move the total with it through increaseTotalCount and
 * decreaseTotalCount. syncTotalCount keeps the total at least as large as the per-node sum. Once
 * setQuestionsIdModel has supplied the pools, pickQuestions draws node picks first, fills the rest
 * from the chapter pool and stores the result in qidsTmp, which replaceQuestionId then edits one
 * id at a time. All state except qidsTmp is carried through a Parcel.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.QuestionSelectModelCreator;
import com.android.tools.RandomUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionSelectModel implements Parcelable {
    /**
     * 出题总数
     */
    private Integer totalCount = 0;

    /**
     * 章对应的model
     */
    private ChapterModel chapterModel;

    /**
     * 本章的节列表
     */
    private List<NodeModel> nodeModelList;

    /**
     * 随机出题生成的ids
     */
    private List<QuestionIdChangeModel> qidsTmp;

    /**
     * 每个节对应的出题数量
     */
    private Map<NodeModel, Integer> noteSelectMap = new HashMap<NodeModel, Integer>();

    /**
     * 题目id列表
     */
    private QuestionsIdModel questionsIdModel;

    public QuestionSelectModel(){

    }

    /**
     * Reads fields in the exact order writeToParcel writes them. qidsTmp is not in the parcel, so
     * on a restored instance pickQuestions has to run before replaceQuestionId.
     */
    public QuestionSelectModel(Parcel in) {
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        chapterModel = in.readParcelable(ChapterModel.class.getClassLoader());
        nodeModelList = in.createTypedArrayList(NodeModel.CREATOR);
        noteSelectMap = in.readHashMap(NodeModel.class.getClassLoader());
        questionsIdModel = in.readParcelable(QuestionsIdModel.class.getClassLoader());
    }

    /**
     * Takes the node list straight from the chapter, leaving the count map empty and totalCount at
     * 0.
     */
    public QuestionSelectModel(ChapterModel chapterModel) {
        this.chapterModel = chapterModel;
        this.nodeModelList = chapterModel.getNodes();
    }

    /**
     * Sums the per-node counts and only ever raises totalCount to that sum, never lowers it. With
     * counts 2 and 3 and a totalCount of 4 the result is 5; with a totalCount of 7 it stays 7.
     */
    public int syncTotalCount() {
        int count = 0;
        Collection<Integer> col = noteSelectMap.values();
        Iterator<Integer> it = col.iterator();
        while (it.hasNext()) {
            count += it.next();
        }
        if (count > totalCount) {
            totalCount = count;
        }
        return totalCount;
    }

    public ChapterModel getChapterModel() {
        return chapterModel;
    }

    /**
     * Swaps one id in the current pick for a random unused id from the same pool and returns it.
     * Returns null when no pool holds the old id or every candidate is already picked. Needs
     * questionsIdModel set and qidsTmp filled by pickQuestions.
     */
    public QuestionIdChangeModel replaceQuestionId(QuestionIdChangeModel oldId) {
        QuestionIdChangeModel newId = null;
        List<Long> rlist = null;
        // An id drawn for a node is replaced from the node list that contains it, but only while
        // some node still has a count; otherwise the whole chapter pool is used.
        if (oldId.isNode() && countSelected() > 0) {
            Set<String> keys = questionsIdModel.getNodeQues().keySet();
            for (String k : keys) {
                List<Long> list = questionsIdModel.getNodeQues().get(k);
                if (list.contains(oldId.getId())) {
                    // Copied so that removing taken ids below leaves the lists held by
                    // questionsIdModel unchanged.
                    rlist = new ArrayList<Long>();
                    rlist.addAll(list);
                    break;
                }
            }
        } else {
            rlist = new ArrayList<Long>();
            rlist.addAll(questionsIdModel.getQids());
        }

        if (rlist != null) {
            // Because getId yields a Long, remove(Object) is the overload used, so this drops a
            // value rather than an index.
            for (QuestionIdChangeModel id : qidsTmp) {
                if (rlist.contains(id.getId())) {
                    rlist.remove(id.getId());
                }
            }
            if (rlist.size() > 0) {
                // Called with the bounds 0 and size-1 and a count of 1; the first returned value
                // indexes the remaining candidates.
                int[] indexs = RandomUtil.randomSample(0, rlist.size() - 1, 1);
                if (indexs.length > 0) {
                    Long qid = rlist.get(indexs[0]);
                    // The old entry is removed only when an id equal to it is in the pick. The
                    // removal goes through oldId itself, and the loop breaks at once so the list
                    // is not iterated after it changes.
                    for (QuestionIdChangeModel id : qidsTmp) {
                        if (id.getId().longValue() == oldId.getId().longValue()) {
                            qidsTmp.remove(oldId);
                            break;
                        }
                    }
                    // The replacement keeps the old id's node flag, so a later swap draws from the
                    // same kind of pool.
                    newId = new QuestionIdChangeModel(qid, oldId.isNode());
                    qidsTmp.add(newId);
                }
            }
        }
        return newId;
    }

    public QuestionsIdModel getQuestionsIdModel() {
        return questionsIdModel;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getSelectCount(NodeModel nodeModel) {
        return noteSelectMap.containsKey(nodeModel) ? noteSelectMap.get(nodeModel) : 0;
    }

    /**
     * Each node with a positive count gets that many random ids from its own list, then chapter
     * ids not already taken fill up to totalCount. When the chapter pool is empty, it returns an
     * empty list and leaves qidsTmp as it was.
     */
    public List<QuestionIdChangeModel> pickQuestions() {
        List<QuestionIdChangeModel> mqlist = new ArrayList<QuestionIdChangeModel>();
        if (!questionsIdModel.getQids().isEmpty()) {
            List<QuestionIdChangeModel> qlist = new ArrayList<QuestionIdChangeModel>();
            for (Long qid : questionsIdModel.getQids()) {
                qlist.add(new QuestionIdChangeModel(qid, false));
            }
            for (NodeModel nodeModel : noteSelectMap.keySet()) {
                int selectCount = noteSelectMap.get(nodeModel);
                if (selectCount > 0) {
                    // node_ques is keyed by the node id as a string, so the id is turned into text
                    // for the lookup.
                    List<Long> list = questionsIdModel.getNodeQues().get(nodeModel.getId() + "");
                    int[] indexs = RandomUtil.randomSample(0, list.size() - 1, selectCount);
                    for (int index : indexs) {
                        mqlist.add(new QuestionIdChangeModel(list.get(index), true));
                    }
                }
            }
            // Removes the first matching chapter id for each node pick so that the fill step
            // cannot repeat it.
            for (QuestionIdChangeModel id : mqlist) {
                for (int i = 0; i < qlist.size(); i++) {
                    if (qlist.get(i).getId().longValue() == id.getId().longValue()) {
                        qlist.remove(i);
                        break;
                    }
                }
            }
            // When the leftover pool exactly fills what the node picks leave, all of it is added.
            if (qlist.size() == totalCount - mqlist.size()) {
                mqlist.addAll(qlist);
                qidsTmp = mqlist;
            } else {
                // Example: 10 chapter ids, 2 taken by nodes and a totalCount of 5 leave 8
                // candidates; 8 differs from 3, so 3 are sampled. When node picks already reach
                // totalCount, nothing is added.
                if (totalCount - mqlist.size() > 0) {
                    int[] indexs = RandomUtil.randomSample(0, qlist.size() - 1, totalCount - mqlist.size());
                    for (int index : indexs) {
                        mqlist.add(new QuestionIdChangeModel(qlist.get(index).getId(), false));
                    }
                }
                qidsTmp = mqlist;
            }
        }
        return mqlist;
    }

    /**
     * Must be called before pickQuestions or replaceQuestionId, which both read these pools.
     */
    public void setQuestionsIdModel(QuestionsIdModel questionsIdModel) {
        this.questionsIdModel = questionsIdModel;
    }

    /**
     * 减少总数
     *
     * @param isObject 是否是客观题
     */
    public void decreaseTotalCount(boolean isObject) {
        // Stops at 0 so the total never goes negative.
        if (this.totalCount > 0) {
            this.totalCount--;
        }
        // totalCount is read before syncTotalCount runs, and that call can raise it. Example: with
        // one node at 3 and a total of 3, the total drops to 2, sync lifts it back to 3, 2 < 3
        // holds, and the map is cleared while the total stays 3.
        if (this.totalCount < syncTotalCount() && noteSelectMap.size() > 0) {
            noteSelectMap.clear();
        }
    }

    /**
     * 移除点中状态
     */
    public void removeSelection(boolean isObject, NodeModel nodeModel) {
        int count = 0;
        // When isObject is true, the node's getSubjectQCount decides whether the node can be
        // touched; otherwise getObjectQCount does. A node with 0 there is ignored.
        if (isObject) {
            count = nodeModel.getSubjectQCount();
        } else {
            count = nodeModel.getObjectQCount();
        }
        if (count > 0) {
            if (noteSelectMap.containsKey(nodeModel)) {
                Integer selCount = noteSelectMap.get(nodeModel);
                // A count already at 0 is left as it is and stays in the map; pickQuestions skips
                // such entries.
                if (selCount > 0) {
                    selCount--;
                    noteSelectMap.put(nodeModel, selCount);
                    decreaseTotalCount(isObject);
                }
            }
        }
    }

    /**
     * 目前选择的题目
     */
    public int countSelected() {
        // Gives the same sum as syncTotalCount but leaves totalCount alone, so replaceQuestionId
        // can test for node selections without changing state.
        int count = 0;
        Collection<Integer> col = noteSelectMap.values();
        Iterator<Integer> it = col.iterator();
        while (it.hasNext()) {
            count += it.next();
        }
        return count;
    }

    /**
     * 增加总数
     */
    public void increaseTotalCount(boolean isObject) {
        // The cap is the chapter's count, chosen by the same flag pairing as addSelection. At the
        // cap, for example 20 of 20, the call does nothing.
        int max = 0;
        if (isObject) {
            max = chapterModel.getSubjectQCount();
        } else {
            max = chapterModel.getObjectQCount();
        }
        if (this.totalCount < max) {
            this.totalCount++;
        }
    }

    /**
     * 添加one 状态
     */
    public void addSelection(boolean isObject, NodeModel nodeModel) {
        // A new node starts at 1, and an existing node rises until it reaches its own count from
        // the flagged getter. The node count still rises when increaseTotalCount is held at the
        // chapter cap, so the per-node sum can exceed totalCount until syncTotalCount runs.
        int count = 0;
        if (isObject) {
            count = nodeModel.getSubjectQCount();
        } else {
            count = nodeModel.getObjectQCount();
        }
        if (count > 0) {
            if (noteSelectMap.containsKey(nodeModel)) {
                Integer selCount = noteSelectMap.get(nodeModel);
                if (isObject) {
                    count = nodeModel.getSubjectQCount();
                } else {
                    count = nodeModel.getObjectQCount();
                }
                if (selCount < count) {
                    selCount++;
                    noteSelectMap.put(nodeModel, selCount);
                    increaseTotalCount(isObject);
                }
            } else {
                noteSelectMap.put(nodeModel, 1);
                increaseTotalCount(isObject);
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. The count map is written with NodeModel
        // keys, so lookups after reading depend on NodeModel's equals and hashCode.
        dest.writeValue(totalCount);
        dest.writeParcelable(chapterModel, 0);
        dest.writeTypedList(nodeModelList);
        dest.writeMap(noteSelectMap);
        dest.writeParcelable(questionsIdModel, 0);
    }

    /**
     * The creator the platform requires; QuestionSelectModelCreator builds the instances.
     */
    public static final Parcelable.Creator<QuestionSelectModel> CREATOR = new QuestionSelectModelCreator();
}
